/*
 * Holds two strings read from a JSON object under keys produced by the private decoder. The
 * decoder sends the input through CipherHelper two characters at a time with four fixed char keys,
 * then reads the length of the result from the first decoded character.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public final class TextPair {
    private String primary;
    private String secondary;

    public TextPair(JSONObject json) {
        // A null JSON object leaves both fields null.
        if (json != null) {
            this.primary = json.optString(decryptString("").intern());
            this.secondary = json.optString(decryptString("").intern());
        }
    }

    public final String getPrimary() {
        return this.primary;
    }

    public final String getSecondary() {
        return this.secondary;
    }

    private static int opCounter = 1;
    private static int opState;
    private static char firstKey = '\u7a4c';
    private static char secondKey = '\u4d01';
    private static char thirdKey = '\u82a7';
    private static char fourthKey = '\u847c';

    // Decodes an obfuscated string literal two chars at a time; the first decoded char holds the length.
    private static String decryptString(String cipherText) {
        int ax = opCounter + 35;
        opState = ax % 128;
        char[] memory = cipherText != null ? cipherText.toCharArray() : null;
        char[] b2 = new char[memory.length];
        char[] cs = new char[2];
        int axe = opState + 123;
        opCounter = axe % 128;
        // Characters are handled in pairs, so the input length must be even, or memory[i + 1] runs
        // past the end.
        for (int i = 0; i < memory.length; i += 2) {
            cs[0] = memory[i];
            cs[1] = memory[i + 1];
            CipherHelper.decrypt(cs, firstKey, secondKey, thirdKey, fourthKey);
            b2[i] = cs[0];
            b2[i + 1] = cs[1];
        }
        // The first decoded character is the length and the text starts at index 1; for example, a
        // first character of 3 returns decoded characters 1 to 3.
        char step2 = b2[0];
        return new String(b2, 1, step2);
    }

}
