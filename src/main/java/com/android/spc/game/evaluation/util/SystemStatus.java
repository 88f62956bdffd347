/*
 * Builds a short text report of the device's memory and the data partition's storage, with each
 * byte count turned into a scaled number and unit. describeSystem reads ActivityManager.MemoryInfo
 * and the sizes of the directory from Environment.getDataDirectory, then passes every number
 * through formatSize, which calls formatSizeDetailed in non-detailed mode. describeSystemOrNull
 * wraps the report so that any failure yields null instead of an exception.
 */
package com.android.spc.game.evaluation.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SystemStatus {

    /**
     * Returns two lines, each ending in a newline: memory total, available and low-memory
     * threshold, then partition total, free and usable; exceptions propagate to the caller.
     */
    public static String describeSystem(Context ctx) {
        // run memory info
        ActivityManager activityManager = (ActivityManager) ctx.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place; it must run before the fields are read,
        // or they stay zero.
        activityManager.getMemoryInfo(memoryInfo);

        StringBuilder builder = new StringBuilder();
        builder.append("\u904b\u884c\u5185\u5b58 \u5171 ")
                .append(formatSize(ctx, memoryInfo.totalMem))
                .append(", \u53ef\u7528 ")
                .append(formatSize(ctx, memoryInfo.availMem))
                .append(" \uff0c\u4f4e\u95be\u503c ")
                .append(formatSize(ctx, memoryInfo.threshold))
                .append("\n");

        // disk info
        File dir = Environment.getDataDirectory();
        long total = dir.getTotalSpace();
        long free = dir.getFreeSpace(); // 剩餘
        // Free counts all unallocated bytes, while usable counts only what this process may write,
        // so usable is at most free; all three are 0 if the path names no partition.
        long usable = dir.getUsableSpace(); // 可用
        builder.append("\u6a5f\u8eab\u5b58\u5132 \u5171 ").append(formatSize(ctx, total))
                .append(", \u5269\u9918 ").append(formatSize(ctx, free))
                .append(" \uff0c\u53ef\u7528 ").append(formatSize(ctx, usable))
                .append("\n");
        return builder.toString();
    }

    /**
     * Non-detailed mode keeps two decimals for values from 1 up to 100, so 8589934592 bytes
     * becomes 8388608 KB, then 8192 MB, then 8 GB, printed "8.00GB".
     */
    public static String formatSize(Context ctx, long size) {
        return formatSizeDetailed(ctx, size, false);
    }

    /**
     * Formats a content size to be in the form of Bit, KB, MB, etc
     *
     * @param size size in bytes
     * @return formatted string with the number
     */
    private static String formatSizeDetailed(Context ctx, long size, boolean detailed) {

        // ctx is used only for this check; a null context gives an empty string whatever the size.
        if (ctx == null) {
            return "";
        }

        float leftSize = size;
        final float kilo = 1024.0f;
        String suffix = "Bit";
        // Each step divides by 1024 only while the value exceeds 900, so a unit takes over at
        // about 0.88 of itself: 1,000,000 bytes becomes 976.56 KB, then 0.95 MB, printed "0.95MB";
        // values up to 900 keep "Bit".
        if (leftSize > 900.0f) {
            leftSize = size / kilo;
            suffix = "KB";
        }
        if (leftSize > 900.0f) {
            leftSize /= kilo;
            suffix = "MB";
        }
        if (leftSize > 900.0f) {
            leftSize /= kilo;
            suffix = "GB";
        }
        if (leftSize > 900.0f) {
            leftSize /= kilo;
            suffix = "TB";
        }
        if (leftSize > 900.0f) {
            leftSize /= kilo;
            suffix = "PB";
        }

        String value;
        // String.format uses the default locale, so the decimal separator can differ; values of
        // 100 or more get no decimals, so 512 bytes gives "512Bit".
        if (leftSize<1) {
            value = String.format("%.2f", leftSize);
        } else if (leftSize < 10) {
            if (detailed) {
                value = String.format("%.1f", leftSize);
            } else {
                value = String.format("%.2f", leftSize);
            }
        } else if (leftSize < 100) {
            if (detailed) {
                value = String.format("%.0f", leftSize);
            } else {
                value = String.format("%.2f", leftSize);
            }
        } else {
            value = String.format("%.0f", leftSize);
        }
        return value + suffix;
    }

    /**
     * Catches every Throwable, errors included, prints its stack trace and returns null.
     */
    public static String describeSystemOrNull(Context ctx) {
        String des = null;
        try {
            des = describeSystem(ctx);
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
        return des;
    }
}
