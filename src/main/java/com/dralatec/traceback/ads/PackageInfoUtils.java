/*
 * Gathers facts about the running app and its runtime for a caller. putPackageInfo writes the
 * package name, installer, version code, version name and app label into a caller-supplied
 * JSONObject; detectEngine reports which of two marker classes can be loaded; hasPermission wraps
 * a permission check. Every literal string, including JSON keys and log text, is rebuilt by
 * decodeChars from the shared table and key fields.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PackageInfoUtils {
    /**
     * @param context the application context
     * @param permission the permission to check
     * @return whether the given android.permission.* has been granted
     */
    public static boolean hasPermission(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, yields false.
        int result = context.checkCallingOrSelfPermission(permission);
        if (result != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Add Package info to the json object.
     *
     * @param context the application context
     * @param info the json object to fill
     */
    public static void putPackageInfo(Context context, JSONObject info) {
        // Decoded once and reused as the tag for every log line in this method.
        final String TAG = decodeChars(2, 15, (char) 0).intern();
        PackageManager manager = context.getPackageManager();

        // Name
        String packageName = context.getPackageName();
        // Each field sits in its own try block, so a failure on one key is logged and the rest are
        // still written, leaving info partly filled.
        try {
            info.put(decodeChars(0, 2, (char) 0).intern(), packageName);
        } catch (JSONException e) {
            LogUtils.LogError(TAG, decodeChars(17, 34, (char) 0).intern(), e);
        }

        // Installer
        try {
            // The installer name may be null; org.json's put with a null value removes the key
            // rather than storing null.
            info.put(decodeChars(51, 2, (char) 0).intern(), manager.getInstallerPackageName(packageName));
        } catch (JSONException e) {
            LogUtils.LogDebug(TAG, decodeChars(53, 52, (char) 7555).intern() + e.getLocalizedMessage());
        }

        // Version Code & Name
        try {
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            // The version code is stored as a string, not a JSON number.
            info.put(decodeChars(105, 2, (char) 19588).intern(), Integer.toString(packageInfo.versionCode));
            info.put(decodeChars(107, 2, (char) 0).intern(), packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.LogDebug(TAG, decodeChars(109, 33, (char) 44264).intern() + packageName + decodeChars(142, 10, (char) 0).intern() + e.getLocalizedMessage());
        } catch (JSONException e) {
            LogUtils.LogDebug(TAG, decodeChars(152, 46, (char) 0).intern() + e.getLocalizedMessage());
        }

        // Application Label
        try {
            ApplicationInfo applicationInfo = manager.getApplicationInfo(packageName, 0);
            info.put(decodeChars(198, 2, (char) 0).intern(), manager.getApplicationLabel(applicationInfo).toString());
        } catch (PackageManager.NameNotFoundException e) {
            // Builds the same message as the version-lookup failure, from the same decoded pieces.
            LogUtils.LogDebug(TAG, decodeChars(109, 33, (char) 44264).intern() + packageName + decodeChars(142, 10, (char) 0).intern() + e.getLocalizedMessage());
        } catch (JSONException e) {
            LogUtils.LogDebug(TAG, decodeChars(200, 43, (char) 17229).intern() + e.getLocalizedMessage());
        }
    }


    /**
     * @return The app engine name, chosen by which marker class can be loaded.
     */
    public static String detectEngine() {
        // Markers are tried in order, so if both classes exist the first one's result is returned.
        try {
            Class.forName(decodeChars(243, 30, (char) 0).intern());
            return decodeChars(273, 1, (char) 29179).intern();
        } catch (ClassNotFoundException e) {
            // not present, try the next marker class
        }

        try {
            Class.forName(decodeChars(274, 49, (char) 39155).intern());
            return decodeChars(323, 1, (char) 0).intern();
        } catch (ClassNotFoundException e) {
            // not present, fall back to the default
        }

        // Reached only when neither marker class loads.
        return decodeChars(324, 1, (char) 25721).intern();
    }

    /**
     * Each output char is table[offset + i] XOR ((i * key) XOR mask), with the cast keeping the
     * low 16 bits; for i = 0 the key term is zero, so the first char is table[offset] ^ mask.
     */
    private static String decodeChars(int offset, int length, char mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            long masked = (i * key) ^ mask;
            chars[i] = (char) (table[offset + i] ^ masked);
        }
        return new String(chars);
    }
    /**
     * All calls read slices of this shared table, so each offset + length must stay within its
     * bounds.
     */
    private static char[] table = {};
    private static long key = 2307377418550429647L;
}
