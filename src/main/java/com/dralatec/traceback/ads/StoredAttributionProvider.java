package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.Intent;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides the attribution stored in the shared preferences.
 */
public final class StoredAttributionProvider implements AttributionProvider {
    /**
     * Stores the attribution carried by the intent's extras unless one is already stored.
     *
     * @param context which is used to get access to SharedPreferences
     * @param intent that may provide the attribution by its extras
     */
    public static void restoreFromIntent(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            if (UrlHelper.getPreferences(context).getString(decodeString(-33, (short) 0, 856165530, (byte) 0, -450315153)
                    .intern(), null) != null) {
                // An attribution is already stored
                return;
            }

            String url = intent.getStringExtra(decodeString(-33, (short) 0, 856165530, (byte) 0, -450315153).intern());

            if (url != null) {
                storeValue(context, url);
            }
        } catch (Throwable e) {
            LogUtils.LogError(decodeString(-8, (short) 0, 856165499, (byte) 0, -450315207).intern(), decodeString(-8, (short) 0, 856165485, (byte) 0, -450315146).intern());
            LogUtils.LogError(decodeString(-8, (short) 0, 856165499, (byte) 0, -450315207).intern(), decodeString(-33, (short) 0, 856165484, (byte) 0, -450315114).intern(), e);
        }
    }

    /**
     * Passes the stored attribution to the listener and clears it.
     */
    @Override
    public final void requestAttribution(final Context context, final AttributionCallback listener) {
        final String storedValue = UrlHelper.getPreferences(context).getString(decodeString(-33, (short) 0, 856165530, (byte) 0, -450315153).intern(), null);

        Dispatcher.postToMain(new SafeRunnable() {
            @Override
            public final void safeRun() throws Exception {
                if (storedValue != null) {

                    Map<String, String> value = new HashMap<>();
                    value.put(decodeChars(new int[]{}, true, null).intern(), storedValue);
                    value.putAll(parseAttributionMap(storedValue));
                    listener.onAttributionResult(decodeChars(new int[]{}, false, "\u0001\u0001").intern(), value, null);
                    storeValue(context, null);
                }
            }
        });
    }

    private static Map<String, String> parseAttributionMap(String value) {
        Map<String, String> ret = new HashMap<>();
        String[] tokens = value.split(decodeString(-40, (short) 0, 856165454, (byte) 0, -450315207).intern());

        for (String token : tokens) {
            try {
                String[] tmp = token.split(decodeString(-40, (short) 0, 856165477, (byte) 0, -450315207).intern());
                ret.put(tmp[0], tmp[1]);
            } catch (Exception e) {
                LogUtils.LogError(decodeString(-8, (short) 0, 856165499, (byte) 0, -450315207).intern(), decodeString(-18, (short) 0, 856165485, (byte) 0, -450315175).intern() + token, e);
            }
        }

        return ret;
    }

    private static void storeValue(Context context, String value) {
        UrlHelper.getPreferences(context).edit().putString(decodeString(-33, (short) 0, 856165530, (byte) 0, -450315153).intern(), value).apply();
    }

    private static byte[] byteKeys = {};
    private static short[] shortKeys;
    private static char[] charTable = {};
    private static int charBase = -856165416, lengthBase = 41, indexBase = 450315207;


    // Decodes a string whose characters are accumulated from the key tables
    private static String decodeString(int obfuscatedValueA, short obfuscatedValueB, int base, byte key1, int key2) {
        StringBuilder builtString = new StringBuilder();
        int code = obfuscatedValueA + lengthBase;
        boolean fromByteArray = code == -1;
        if (fromByteArray) {
            if (byteKeys != null) code = (byte) (byteKeys[indexBase + key2] + lengthBase);
            else code = (short) (shortKeys[indexBase + key2] + lengthBase);
        }
        if (code > 0) {
            int idx = key2 + code - 2 + indexBase;
            if (fromByteArray) ++idx;
            char currentChar = (char) (base + charBase);
            builtString.append(currentChar);
            for (int i = 1; i < code; ++i) {
                if (byteKeys != null) currentChar += (byte) (byteKeys[idx] + obfuscatedValueB) ^ key1;
                else currentChar += (short) (shortKeys[idx] + obfuscatedValueB) ^ key1;
                idx--;
                builtString.append(currentChar);
            }
        }
        return builtString.toString();
    }

    // Decodes a slice of the character table: spec holds offset, length, shift and rotation
    private static String decodeChars(int[] spec, boolean reverse, String bits) throws UnsupportedEncodingException {
        byte[] flags = bits != null ? bits.getBytes("ISO-8859-1") : null;
        int length = spec[1];
        char[] decrypted = new char[length];
        System.arraycopy(charTable, spec[0], decrypted, 0, length);

        if (flags != null) {
            char[] tmp = new char[length];
            char previousCharacter = 0;
            for (int i = 0; i < length; i++) {
                if (flags[i] == 1) {
                    tmp[i] = (char) ((decrypted[i] << 1) + 1 - previousCharacter);
                } else {
                    tmp[i] = (char) ((decrypted[i] << 1) - previousCharacter);
                }
                previousCharacter = tmp[i];
            }
            decrypted = tmp;
        }

        if (spec[3] > 0) {
            char[] tmp = new char[length];
            System.arraycopy(decrypted, 0, tmp, 0, length);
            int rest = length - spec[3];
            System.arraycopy(tmp, 0, decrypted, rest, spec[3]);
            System.arraycopy(tmp, spec[3], decrypted, 0, rest);
        }

        if (reverse) {
            char[] tmp = new char[length];
            for (int i = 0; i < length; i++) tmp[i] = decrypted[length - i - 1];
            decrypted = tmp;
        }

        if (spec[2] > 0) {
            for (int i = 0; i < length; i++) decrypted[i] -= spec[2];
        }
        return new String(decrypted);
    }
}
