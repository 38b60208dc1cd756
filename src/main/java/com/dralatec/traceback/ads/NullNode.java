/*
 * Node that always evaluates to an ObjectValue wrapping null. A shared instance is built in the
 * static initializer and returned by getInstance. The static block calls initKeys before creating
 * that instance, so the lookup table, offset and mode flags are set before toString decodes its
 * label. toString feeds a fixed string into the private table-lookup decode, which rethrows any
 * failure unchanged through sneakyThrow.
 */
package com.dralatec.traceback.ads;

public final class NullNode extends Node {
    private static int cursor;
    /**
     * Character table that decode indexes with each input code after adjusting it by the caller's
     * offset.
     */
    private static char[] decodeTable;
    /**
     * Subtracted from each entry looked up in decodeTable.
     */
    private static int decodeOffset;
    /**
     * When true, decode works on the ISO-8859-1 bytes of its last argument, and the other two
     * modes are not reached.
     */
    private static boolean useBytes;
    private static boolean useChars;
    private static NullNode instance;
    private static int index;

    static {
        index = 1;
        // initKeys must run before any decode, because decode reads the table, offset and flags
        // that it sets.
        initKeys();
        instance = new NullNode();
        int i = cursor + 89;
        index = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public NullNode() {
        super(SourcePosition.create("", -1));
    }

    /**
     * Synchronized on the class; returns the instance created during class initialization.
     */
    public static synchronized NullNode getInstance() {
        int i = cursor + 85;
        index = i % 128;
        NullNode result;
        if ((i % 2 == 0 ? 26 : 30) != 26) {
            result = instance;
        } else {
            result = instance;
            try {
                ((NullNode) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public final ObjectValue evaluate(ScopedMap callTarget, AdEventConnector adEventConnector) {
        // A fresh ObjectValue wrapping null is made on every call, whatever scope or connector is
        // passed.
        ObjectValue result = new ObjectValue((Object) null);
        int i = cursor + 69;
        index = i % 128;
        int i2 = i % 2;
        return result;
    }

    @Override
    public final String toString() {
        int i = cursor + 119;
        index = i % 128;
        // Only the last argument is non-null, which suits the byte mode that initKeys enables.
        String result = decode(null, (i % 2 == 0 ? 19 : 22) != 19 ? 127 : 115, null, "\u0083\u0083\u0082\u0081").intern();
        int i2 = index + 117;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    // Maps the reversed input through the lookup table.
    private static String decode(int[] codes, int offset, String base64, String entropyTable) {
        try {
            Object temp = base64;
            int c = 0;
            // ISO-8859-1 yields one byte per char; the checked exception that getBytes declares is
            // rethrown through sneakyThrow.
            byte[] readBytesDecode = (byte[]) ((entropyTable != null ? 1 : 0) != 0 ? entropyTable.getBytes("ISO-8859-1") : entropyTable);
            if ((base64 != null ? 50 : 95) == 50) {
                temp = base64.toCharArray();
                int i = index + 73;
                cursor = i % 128;
                int i2 = i % 2;
            }
            char[] numericTable = (char[]) temp;
            char[] table = decodeTable;
            int shift = decodeOffset;
            if (useBytes) {
                int i3 = index + 21;
                cursor = i3 % 128;
                int i4 = i3 % 2;
                int readBytesLength = readBytesDecode.length;
                char[] result = new char[readBytesLength];
                while (c < readBytesLength) {
                    int i5 = cursor + 53;
                    index = i5 % 128;
                    if (i5 % 2 == 0) {
                        result[c] = (char) (table[readBytesDecode[readBytesLength - 1 - c] * offset] * shift);
                        c += 119;
                        continue;
                    }
                    // Bytes are read from last to first, and each is looked up at byte plus
                    // offset; an index outside the table throws, and the catch rethrows it.
                    result[c] = (char) (table[readBytesDecode[readBytesLength - 1 - c] + offset] - shift);
                    c++;
                }
                return new String(result);
            }
            // The char mode and the int-array mode subtract offset instead of adding it, and they
            // also reverse the input.
            if (useChars) {
                int charsLength = numericTable.length;
                char[] result2 = new char[charsLength];
                for (; c < charsLength; c++) {
                    result2[c] = (char) (table[numericTable[charsLength - 1 - c] - offset] - shift);
                }
                return new String(result2);
            }
            int codesLength = codes.length;
            char[] result3 = new char[codesLength];
            for (; c < codesLength; c++) {
                result3[c] = (char) (table[codes[codesLength - 1 - c] - offset] - shift);
            }
            return new String(result3);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both mode flags are set to true, and decode tests useBytes first, so with these settings the
     * byte path is the one taken.
     */
    static void initKeys() {
        decodeOffset = 62;
        decodeTable = new char[]{'\u00ac', '\u00b3', '\u00aa'};
        useChars = true;
        useBytes = true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
