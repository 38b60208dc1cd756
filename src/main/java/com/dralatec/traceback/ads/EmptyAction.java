/*
 * A no-op action: execute ignores its context and connector and returns an ObjectValue holding
 * null that has been marked as quoted. toString returns fixed decoded text built by the private
 * decode helper, which shifts the input chars, rotates them and can reverse them.
 */
package com.dralatec.traceback.ads;

/**
 * The empty action.
 */
public final class EmptyAction extends Action {

    /**
     * Offset subtracted from, or used as the modulus for, each shifted char in decode.
     */
    private static int xorKey = 13;
    private static int stateCounter = 1;
    private static int stateIndex;

    @Override
    public final ObjectValue execute(ScopedMap scopedMap, AdEventConnector adEventConnector) {
        // A fresh value is built on every call, so marking it quoted never affects values returned
        // earlier.
        ObjectValue value = new ObjectValue(null);
        value.markQuoted();
        int step = stateIndex + 47;
        stateCounter = step % 128;
        return value;
    }

    @Override
    public final String toString() {
        int step = stateIndex + 55;
        stateCounter = step % 128;
        String text = decode(116, 9, false, 1, "").intern();
        int next = stateCounter + 29;
        stateIndex = next % 128;
        return text;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(int shift, int length, boolean reverse, int rotation, String encoded) {
        // Produces length chars, each derived from the input char at the same index and the shift.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] chars = new char[length];
        int offset = 0;
        while (offset < length) {
            int step = stateIndex + 67;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                chars[offset] = (char) (source[offset] + shift);
                chars[offset] -= xorKey;
                offset++;
                continue;
            }
            chars[offset] = (char) (shift - source[offset]);
            chars[offset] %= xorKey;
            offset += 10;
        }
        // Left rotation by rotation places: the first rotation chars move to the end, so
        // "abcdefghi" with rotation 1 becomes "bcdefghia".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int tail = length - rotation;
            System.arraycopy(copy, 0, chars, tail, rotation);
            System.arraycopy(copy, rotation, chars, 0, tail);
        }
        char[] result;
        // When reverse is set, the rotated chars are copied back to front into a new array;
        // otherwise the rotated array is used directly.
        if (reverse) {
            int step = stateCounter + 23;
            stateIndex = step % 128;
            int i;
            if (step % 2 != 0) {
                result = new char[length];
                i = 1;
            } else {
                result = new char[length];
                i = 0;
            }
            for (; i < length; i++) {
                int inner = stateCounter + 39;
                stateIndex = inner % 128;
                result[i] = chars[length - i - 1];
            }
        } else {
            result = chars;
        }
        return new String(result);
    }
}
