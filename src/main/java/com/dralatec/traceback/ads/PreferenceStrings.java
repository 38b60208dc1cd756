/*
 * Reads one string from the app's shared preferences and keeps it in a static field. The
 * preferences file name and key are built at run time by decode, which passes each two-char pair
 * through CipherHelper.decrypt with four static key chars, so initKeys must run in the static
 * initializer before any decode call. getStoredValue first settles prefsName, picking one of two
 * decoded strings depending on whether a class named by a third loads, and reads the preference
 * only when prefsName equals a fourth. The counter and offset fields are rewritten modulo 128
 * throughout and feed the parity checks in front of the marked branches.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

public final class PreferenceStrings {
    private static int counter = 0;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static String cachedValue = null;
    private static String prefsName = null;
    private static int offset = 1;

    static {
        initKeys();
        int i = counter + 123;
        offset = i % 128;
        // deliberately throws a NullPointerException when taken
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void initKeys() {
        keyA = (char) 41849;
        keyB = (char) 29476;
        keyC = (char) 21438;
        keyD = (char) 20661;
    }

    public static String getStoredValue(Context context) {
        // A preference that is absent yields null, which leaves cachedValue null, so the lookup is
        // attempted again on the next call.
        if (cachedValue == null) {
            if (prefsName == null) {
                int i = offset + 63;
                counter = i % 128;
                try {
                    // Whether Class.forName succeeds decides which decoded name is stored; any
                    // Throwable, including a class that cannot be found, lands in the catch
                    // branch.
                    Class.forName(decode("")
                            .intern());
                    prefsName = decode("")
                            .intern();
                    // deliberately throws a NullPointerException when taken
                    if (i % 2 != 0) {
                        ((Object) null).hashCode();
                    }
                } catch (Throwable unused) {
                    prefsName = decode("")
                            .intern();
                }
            }
            if (prefsName.equals(decode("")
                    .intern())) {
                counter = (offset + 109) % 128;
                cachedValue = context
                        .getSharedPreferences(decode("").intern(), 0)
                        .getString(decode("").intern(), null);
                counter = (offset + 115) % 128;
            }
        }
        String string;
        string = cachedValue;
        int i = offset + 113;
        counter = i % 128;
        // deliberately throws a NullPointerException when taken
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return string;
    }

    private static String decode(String toDecode) {
        char[] cs = null;
        if (toDecode != null) {
            cs = toDecode.toCharArray();
            counter = (offset + 5) % 128;
        }
        char[] tmpArr = new char[cs.length];
        char[] pair = new char[2];
        int i = 0;
        // Pairs are decrypted in place two chars at a time, so an odd input length makes cs[i + 1]
        // run past the end on the final pair.
        while (i < cs.length) {
            pair[0] = cs[i];
            pair[1] = cs[i + 1];
            CipherHelper.decrypt(pair, keyD, keyB, keyC, keyA);
            tmpArr[i] = pair[0];
            tmpArr[i + 1] = pair[1];
            i += 2;
            offset = (counter + 5) % 128;
        }
        // the first decoded char holds the length of the string
        char c = tmpArr[0];
        return new String(tmpArr, 1, c);
    }
}
