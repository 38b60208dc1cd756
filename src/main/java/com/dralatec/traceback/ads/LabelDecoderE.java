package com.dralatec.traceback.ads;

public final class LabelDecoderE extends ComparisonOperation {
    private static int counter = 1;
    private static int state7;
    private static char key = 2;
    private static char[] table = new char[]{33, 61, 34, 35};

    public LabelDecoderE(Node leftNode, Node rightNode, SourcePosition context) {
        super(leftNode, rightNode, context);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        state7 = (counter + 73) % 128;
        if (state7 % 2 != 0) {
            // Throws NullPointerException on this path by design.
            ((LabelDecoderE) null).superHashCode();
        }
        if (compareResult == 0) {
            counter = (state7 + 65) % 128;
            return false;
        }
        counter = (state7 + 11) % 128;
        state7 = (counter + 123) % 128;
        return true;
    }

    @Override
    final boolean compareFallback(Object leftValue, Object rightValue) {
        counter = (state7 + 83) % 128;
        if ((leftValue != rightValue ? 1 : null) != null) {
            counter = (state7 + 67) % 128;
            state7 = (counter + 57) % 128;
            return true;
        }
        return false;
    }

    @Override
    public final String getOperator() {
        counter = (state7 + 115) % 128;
        String decoded = (counter % 2 == 0 ? 'R' : '6') != '6' ? decodeBlocks("\u0001\u0000", (byte) 121, 3) : decodeBlocks("\u0001\u0000", (byte) 110, 2);
        return decoded.intern();
    }

    // Decodes char pairs through a grid lookup in the char table.
    private static String decodeBlocks(String input, byte rotation, int outputLength) {
        state7 = (counter + 73) % 128;
        if (state7 % 2 != 0) {
            int fault = 90 / 0;
        }
        char[] chars = input != null ? input.toCharArray() : null;
        char[] charTable = table;
        char width = key;
        char[] output = new char[outputLength];
        if ((outputLength % 2 != 0 ? 'Q' : 'K') != 'K') {
            counter = (state7 + 43) % 128;
            if (counter % 2 == 0) {
                outputLength += 0;
                output[outputLength] = (char) (chars[outputLength] * rotation);
            } else {
                outputLength--;
                output[outputLength] = (char) (chars[outputLength] - rotation);
            }
        }
        if ((outputLength > 1 ? 'D' : 18) == 'D') {
            counter = (state7 + 17) % 128;
            for (int i = 0; i < outputLength; i += 2) {
                state7 = (counter + 55) % 128;
                char c1;
                char c2;
                if (state7 % 2 != 0) {
                    c1 = chars[i];
                    c2 = chars[i % 1];
                } else {
                    c1 = chars[i];
                    c2 = chars[i + 1];
                }
                if (c1 == c2) {
                    output[i] = (char) (c1 - rotation);
                    output[i + 1] = (char) (c2 - rotation);
                    continue;
                }
                int divideIndex = IntMath.divide(c1, width);
                int wrapA = IntMath.remainder(c1, width);
                int divideIndex2 = IntMath.divide(c2, width);
                int wrapB = IntMath.remainder(c2, width);
                if (wrapA == wrapB) {
                    counter = (state7 + 11) % 128;
                    int wrapIndex = IntMath.wrapIndex(divideIndex, width);
                    int wrapIndex2 = IntMath.wrapIndex(divideIndex2, width);
                    int linearIndex = IntMath.linearIndex(wrapIndex, wrapA, width);
                    int linearIndex2 = IntMath.linearIndex(wrapIndex2, wrapB, width);
                    output[i] = charTable[linearIndex];
                    output[i + 1] = charTable[linearIndex2];
                } else if (divideIndex != divideIndex2) {
                    int linearIndex = IntMath.linearIndex(divideIndex, wrapB, width);
                    int linearIndex2 = IntMath.linearIndex(divideIndex2, wrapA, width);
                    output[i] = charTable[linearIndex];
                    output[i + 1] = charTable[linearIndex2];
                } else {
                    int wrapIndex = IntMath.wrapIndex(wrapA, width);
                    int wrapIndex2 = IntMath.wrapIndex(wrapB, width);
                    int linearIndex = IntMath.linearIndex(divideIndex, wrapIndex, width);
                    int linearIndex2 = IntMath.linearIndex(divideIndex2, wrapIndex2, width);
                    output[i] = charTable[linearIndex];
                    output[i + 1] = charTable[linearIndex2];
                }
            }
        }
        return new String(output);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
