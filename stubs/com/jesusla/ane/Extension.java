// Stand-in for the AIR native-extension framework's logging helpers; logs through android.util.Log.
package com.jesusla.ane;

import android.util.Log;

public class Extension {
    private static final String TAG = "Extension";

    public static void debug(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    public static void warn(Throwable t, String format, Object... args) {
        Log.w(TAG, String.format(String.valueOf(format), args), t);
    }
}
