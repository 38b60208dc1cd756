package com.dralatec.traceback;

import android.util.Log;

/**
 * The SDK's log. The Ext methods are for the integrating app and always write; the others write
 * only while {@link #logDebug} is set.
 */
public final class LogUtils {

    public static boolean logDebug = false;

    private LogUtils() {}

    public static void LogDebug(String tag, String message) {
        if (logDebug) {
            Log.d(tag, message);
        }
    }

    /** The value is a JSONObject or a String, written after the message. */
    public static void LogDebug(String tag, String message, Object value) {
        if (logDebug) {
            Log.d(tag, message + value);
        }
    }

    public static void LogInfo(String tag, String message) {
        if (logDebug) {
            Log.i(tag, message);
        }
    }

    public static void LogWarning(String tag, String message) {
        if (logDebug) {
            Log.w(tag, message);
        }
    }

    public static void LogError(String tag, String message) {
        if (logDebug) {
            Log.e(tag, message);
        }
    }

    public static void LogError(String tag, String message, Throwable throwable) {
        if (logDebug) {
            Log.e(tag, message, throwable);
        }
    }

    public static void ExtLogError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void ExtLogInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
