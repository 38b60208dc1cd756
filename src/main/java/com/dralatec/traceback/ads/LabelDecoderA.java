/*
 * Implements a comparison node that accepts a compare result of zero or below, and whose
 * getOperator returns text decoded by xorDecode. The static counter and state2 fields are shared
 * by all instances and rewritten on each call, and getOperator's return path depends on counter's
 * parity.
 */
package com.dralatec.traceback.ads;

public final class LabelDecoderA extends ObjectComparison {
    private static int counter = 1;
    private static int state2;
    private static long key = -2625467487216841296L;

    public LabelDecoderA(Node leftNode, Node rightNode, SourcePosition context) {
        super(leftNode, rightNode, context);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        boolean notPositive = compareResult <= 0;
        if (!notPositive) {
            // A positive result is rejected; state2 still advances here, but counter does not.
            state2 = (counter + 91) % 128;
            return false;
        }
        state2 = (counter + 91) % 128;
        counter = (state2 + 23) % 128;
        return true;
    }

    @Override
    public final String getOperator() {
        state2 = (counter + 111) % 128;
        // Interning makes repeated calls return the same String instance.
        String intern = xorDecode("\u8c27\uc1ab\u55c3").intern();
        counter = (state2 + 107) % 128;
        // Starting from counter 1, state2 becomes 112 and counter becomes 219 % 128 = 91, which is
        // odd, so the call returns.
        if (counter % 2 != 0) {
            return intern;
        }
        // Throws ArithmeticException on this path by design.
        int fault = 84 / 0;
        return intern;
    }

    // The first char is the XOR seed for the rest of the string.
    private static String xorDecode(String src) {
        char[] chars = src != null ? src.toCharArray() : null;
        // A null src reaches this read and throws NullPointerException, and so does an empty one,
        // because there is no index 0.
        char first = chars[0];
        char[] arr = new char[chars.length - 1];
        state2 = (counter + 57) % 128;
        for (int i = 1; i < chars.length; i++) {
            state2 = (counter + 89) % 128;
            // Each char is XORed with its position times the seed and with key. The casts keep
            // only the low 16 bits, and the output is one char shorter than the input.
            arr[i - 1] = (char) (int) (chars[i] ^ (i * first) ^ key);
        }
        return new String(arr);
    }
}
