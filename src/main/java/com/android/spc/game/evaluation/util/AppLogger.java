/*
 * Sends a tagged message to logcat at one of four levels through LogUtil. When asked, it also
 * appends the message to the daily event file through FileLogWriter.writeEvent, as "tag_message".
 * Each level method first drops empty input, then logs, then writes to the file if asked.
 */
package com.android.spc.game.evaluation.util;

import android.text.TextUtils;

public class AppLogger {
    private static boolean hasContent(String tag, String message) {
        return !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message);
    }

    /**
     * The file write needs only a non-empty tag and message, so it still happens when
     * LogUtil.enabled is false and logcat output is off.
     */
    public static void logDebug(String tag, String message, boolean writeToFile) {
        if (hasContent(tag, message)) {
            LogUtil.debug(tag, message);
            if (writeToFile) {
                FileLogWriter.writeEvent(tag + "_" + message);
            }
        }
    }

    public static void logInfo(String tag, String message, boolean writeToFile) {
        if (hasContent(tag, message)) {
            LogUtil.info(tag, message);
            if (writeToFile) {
                FileLogWriter.writeEvent(tag + "_" + message);
            }
        }
    }

    public static void logWarn(String tag, String message, boolean writeToFile) {
        if (hasContent(tag, message)) {
            LogUtil.warn(tag, message);
            if (writeToFile) {
                FileLogWriter.writeEvent(tag + "_" + message);
            }
        }
    }

    public static void logError(String tag, String message, boolean writeToFile) {
        if (hasContent(tag, message)) {
            LogUtil.error(tag, message);
            if (writeToFile) {
                FileLogWriter.writeEvent(tag + "_" + message);
            }
        }
    }
}
