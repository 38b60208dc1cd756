/*
 * Writes plug-in messages to android.util.Log under one fixed tag, formatting each message with
 * String.format before passing it on.
 */
package com.belbeza.gs.plugin.core.logger;

import android.util.Log;

/** Static plug-in log to android.util.Log; messages are format strings. */
public final class Logger {
    private static final String TAG = "GSPlugin";

    private Logger() {}

    /**
     * If the format has more placeholders than there are args, String.format throws before
     * anything is logged.
     */
    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    /**
     * The exception goes to Log.w so that its stack trace is logged too, and args still fill the
     * format.
     */
    public static void warn(String format, Throwable exception, Object... args) {
        Log.w(TAG, String.format(format, args), exception);
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    public static void error(String format, Throwable exception, Object... args) {
        Log.e(TAG, String.format(format, args), exception);
    }
}
