/*
 * Holds two boolean settings and one interned string read from a JSON object, each looked up under
 * a key that the private decoder builds from its numeric arguments when the constructor runs. The
 * decoder reads its key table and its base offsets from static fields, and also updates the two
 * static counters on each call. No setter is shown, so the fields keep the values set at
 * construction.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public final class FeatureFlag {
    private boolean enabled;
    private boolean flagged;
    private String value;

    public FeatureFlag(JSONObject json) {
        this.enabled = json.optBoolean(decryptString(-8, (short) -78, 1027386071, (byte) -38, -353387930).intern());
        this.flagged = json.optBoolean(decryptString(-8, (short) -14, 1027386059, (byte) 45, -353387920).intern());
        this.value = StringPool.intern(json.optString(decryptString(-8, (short) 87, 1027386071, (byte) -50, -353387911).intern()));
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final String getValue() {
        return this.value;
    }

    private static int opCounter = 1;
    private static int opState;
    private static byte[] keyBytes = {};
    private static short[] keyShorts;
    private static int charBase = -1027385962;
    private static int lengthBase = 7;
    private static int indexBase = 353387930;

    // Decodes an obfuscated string literal from the key table, walking it backwards.
    private static String decryptString(int step, short offset, int baseIndex, byte key, int group) {
        StringBuilder sb = new StringBuilder();
        int length = step + lengthBase;
        // With step -8 and lengthBase 7 the length is -1, which makes fromTable 1, so the real
        // length is read from the key table instead.
        int fromTable = (length == -1 ? 0 : 1) ^ 1;
        if (fromTable != 0) {
            if (keyBytes != null) {
                int ax = opCounter + 101;
                opState = ax % 128;
                length = (byte) (ax % 2 != 0 ? keyBytes[group / indexBase] * lengthBase : keyBytes[indexBase + group] + lengthBase);
                int axe = opState + 43;
                opCounter = axe % 128;
            } else {
                // keyShorts is only used when keyBytes is null, both here and in the character
                // loop.
                length = (short) (keyShorts[indexBase + group] + lengthBase);
            }
        }
        if (length > 0) {
            // position starts at the table entry for this string's last character and moves down
            // by one per appended character.
            int position = group + length - 2 + indexBase;
            if (fromTable != 0) {
                int ax2 = opState + 91;
                opCounter = ax2 % 128;
                position++;
            }
            // The first character is baseIndex plus charBase; each later one adds the table entry,
            // shifted by offset and XORed with key, to the previous character, so the text is
            // built from running deltas that wrap modulo 65536.
            char c = (char) (baseIndex + charBase);
            sb.append(c);
            for (int i = 1; i < length; i++) {
                if (keyBytes == null) {
                    c += (short) (keyShorts[position] + offset) ^ key;
                } else {
                    c += (byte) (keyBytes[position] + offset) ^ key;
                }
                position--;
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
