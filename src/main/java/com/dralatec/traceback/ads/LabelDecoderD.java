/*
 * Implements a comparison node that matches only a positive compare result, with operator text
 * produced by decodeChars from the one-entry static table. The static counter and state5 fields
 * are shared by all instances and rewritten on each call. Their parity steers both the
 * non-positive path of matchesCompareResult and the formula decodeChars uses.
 */
package com.dralatec.traceback.ads;

public final class LabelDecoderD extends ObjectComparison {
    private static int counter = 1;
    private static int state5;
    private static char[] table = new char[]{53292};
    private static long key = 4118693594285339744L;

    public LabelDecoderD(Node leftNode, Node rightNode, SourcePosition context) {
        super(leftNode, rightNode, context);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        state5 = (counter + 5) % 128;
        // A positive result returns true at once. Any other result returns false on the path where
        // counter comes out odd.
        if ((compareResult > 0 ? 2 : 93) != 93) {
            counter = (state5 + 125) % 128;
            return true;
        }
        counter = (state5 + 71) % 128;
        if (counter % 2 != 0) {
            return false;
        }
        // Throws NullPointerException on this path by design.
        ((LabelDecoderD) null).superHashCode();
        return false;
    }

    @Override
    public final String getOperator() {
        state5 = (counter + 103) % 128;
        String intern = decodeChars(0, 1, (char) 53266).intern();
        counter = (state5 + 51) % 128;
        return intern;
    }

    private static String decodeChars(int offset, int length, char keyX) {
        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            // state5 parity picks the formula for each step. counter never changes inside the
            // loop, so every step takes the same branch.
            state5 = (counter + 121) % 128;
            if (state5 % 2 != 0) {
                result[i] = (char) (int) (table[offset - i] % (i & key) % keyX);
                i += 12;
            } else {
                // The table entry is XORed with i times key and with keyX, keeping the low 16
                // bits. offset plus length must stay within the one-entry table.
                result[i] = (char) (int) (table[offset + i] ^ i * key ^ keyX);
                i++;
            }
            state5 = (counter + 81) % 128;
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
