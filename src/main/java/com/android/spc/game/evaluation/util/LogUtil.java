/*
 * Writes messages to Android logcat at four levels. Every call is gated by the mutable enabled
 * flag and is skipped for an empty tag or message.
 */
package com.android.spc.game.evaluation.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    /**
     * Public and mutable: setting it to false silences every method here, and FileLogWriter also
     * checks it before reporting its own errors.
     */
    public static boolean enabled = true;
    public static final boolean forceEnabled = true;
    public static boolean writeToFile = false;
    /**
     * Prepended to the message, not to the tag, and the trailing space is kept.
     */
    private static final String tagPrefix = "SMS_TAG_ ";

    public LogUtil() {
    }

    private static boolean canLog(String tag, String message) {
        if (!enabled) {
            return false;
        } else if (TextUtils.isEmpty(tag)) {
            return false;
        } else {
            return !TextUtils.isEmpty(message);
        }
    }

    public static void debug(String tag, String message) {
        if (canLog(tag, message)) {
            Log.d(tag, tagPrefix + message);
        }

    }

    public static void info(String tag, String message) {
        if (canLog(tag, message)) {
            Log.i(tag, tagPrefix + message);
        }

    }

    public static void warn(String tag, String message) {
        if (canLog(tag, message)) {
            Log.w(tag, tagPrefix + message);
        }

    }

    public static void error(String tag, String message) {
        if (canLog(tag, message)) {
            Log.e(tag, tagPrefix + message);
        }

    }

    /**
     * A null throwable logs nothing at all, not even the message.
     */
    public static void error(String tag, String message, Throwable throwable) {
        if (canLog(tag, message) && throwable != null) {
            Log.e(tag, tagPrefix + message, throwable);
        }

    }
}
