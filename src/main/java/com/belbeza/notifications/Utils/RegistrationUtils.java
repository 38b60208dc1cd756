/*
 * Keeps string values in one private SharedPreferences file, one key per caller-chosen name;
 * getRegistrationId returns null both for a key never written and for one cleared by writing null.
 */
package com.belbeza.notifications.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps registration values in the app's shared preferences. A null value removes the key.
 */
public class RegistrationUtils
{
    private static final String PREFERENCES = "com.belbeza.notifications.registration";

    public static void setRegistrationId(Context context, String value, String key)
    {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value == null)
        {
            editor.remove(key);
        }
        else
        {
            editor.putString(key, value);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getRegistrationId right after this call in the same process already sees the new
        // value.
        editor.apply();
    }

    public static String getRegistrationId(Context context, String key)
    {
        return preferences(context).getString(key, null);
    }

    private static SharedPreferences preferences(Context context)
    {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
