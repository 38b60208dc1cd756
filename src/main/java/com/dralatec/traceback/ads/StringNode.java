/*
 * Holds a string literal and its source position. The value is passed through StringPool.intern
 * before being stored, and toString puts the same decoded delimiter on both sides of the base
 * class's text.
 */
package com.dralatec.traceback.ads;

public final class StringNode extends ValueNode<String> {
    private static short[] shortKeys;
    private static byte[] byteKeys = {0};
    private static int seedKey = 831101871;
    private static int offset = 14;
    private static int baseIndex = 1017096855;

    public StringNode(String value, SourcePosition context) {
       super(StringPool.intern(value), context);
    }

    @Override
    public final String toString() {

        // Both calls take identical arguments, so the delimiter is the same on each side.
        String result = decodeString(-13, (short)68, -831101837, (byte)73, -1017096855).intern() + super.toString() + decodeString(-13, (short)68, -831101837, (byte)73, -1017096855).intern();
        return result;
    }

    // builds each character from the previous one plus a key table entry, walking the table backwards
    private static String decodeString(int lengthSeed, short shift, int start, byte mask, int index) {
        StringBuilder builder = new StringBuilder();
        // Here lengthSeed -13 plus offset 14 gives a length of 1, so the loop never runs. The
        // result is the single character from start plus seedKey, and byteKeys is not read.
        int length = lengthSeed + offset;
        boolean indirect = length == -1;
        if (indirect) {
            // the length is read from the key table
            if (byteKeys != null) {
                length = (byte) (byteKeys[baseIndex + index] + offset);
            } else {
                length = (short) (shortKeys[baseIndex + index] + offset);
            }
        }

        if (length > 0) {
            int position = index + length - 2 + baseIndex + (indirect ? 1 : 0);
            char current = (char) (start + seedKey);
            builder.append(current);

            for (int i = 1; i < length; i++) {
                if (byteKeys != null) {
                    current += (byte) (byteKeys[position] + shift) ^ mask;
                } else {
                    current += (short) (shortKeys[position] + shift) ^ mask;
                }
                position--;

                builder.append(current);
            }
        }

        return builder.toString();
    }
}
