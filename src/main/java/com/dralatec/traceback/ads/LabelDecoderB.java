/*
 * Implements an equality-style comparison node. matchesCompareResult only considers a compare
 * result of zero, and compareFallback matches only when both values are the same reference.
 * getOperator builds its text with decodePairs, which passes the encoded string two chars at a
 * time through CipherHelper.decrypt with the four static char keys. The static counter and state3
 * fields are shared by all instances, rewritten by each method, and their parity picks branches.
 */
package com.dralatec.traceback.ads;

public final class LabelDecoderB extends ComparisonOperation {
    private static int counter = 1;
    private static char keyA = 43379;
    private static char keyB = 45659;
    private static int state3;
    private static char keyC = 3704;
    private static char keyD = 52021;

    public LabelDecoderB(Node leftNode, Node rightNode, SourcePosition context) {
        super(leftNode, rightNode, context);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        boolean result = false;
        // A non-zero result returns false at once, leaving counter and state3 untouched.
        if ((compareResult == 0 ? 31 : 44) != 31) {
            return false;
        }
        counter = (state3 + 93) % 128;
        // Zero yields true only when counter, which is state3 plus 93, is odd. For example, state3
        // 0 gives 93 and true, while state3 1 gives 94 and false.
        if ((counter % 2 == 0 ? 13 : 57) == 57) {
            result = true;
        }
        counter = (state3 + 91) % 128;
        return result;
    }

    @Override
    final boolean compareFallback(Object leftValue, Object rightValue) {
        state3 = (counter + 39) % 128;
        // Reference identity decides, not equals, so two equal but distinct objects give false.
        if ((leftValue == rightValue ? 0 : 1) != 0) {
            state3 = (counter + 99) % 128;
            return false;
        }
        state3 = (counter + 57) % 128;
        return true;
    }

    @Override
    public final String getOperator() {
        String decoded;
        counter = (state3 + 43) % 128;
        if ((counter % 2 == 0 ? 93 : 26) != 93) {
            decoded = decodePairs("\u1694\uddc3\u3c43\u4a64").intern();
        } else {
            decoded = decodePairs("\u1694\uddc3\u3c43\u4a64").intern();
            // Throws NullPointerException on this path by design.
            ((LabelDecoderB) null).superHashCode();
        }
        return decoded;
    }

    // Decodes two chars at a time; the first decoded char holds the length.
    private static String decodePairs(String encoded) {
        counter = (state3 + 93) % 128;
        if (counter % 2 == 0) {
            ((LabelDecoderB) null).superHashCode();
        }
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // result matches the input length, so the input needs an even number of chars, or chars[i
        // + 1] runs past the end.
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        for (int i = 0; (i < chars.length ? 51 : 4) != 4; i += 2) {
            counter = (state3 + 81) % 128;
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            CipherHelper.decrypt(pair, keyB, keyC, keyD, keyA);
            result[i] = pair[0];
            result[i + 1] = pair[1];
        }
        // The first decoded char is the length, and the text starts after it. That length must not
        // exceed the decoded char count minus one.
        return new String(result, 1, result[0]);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
