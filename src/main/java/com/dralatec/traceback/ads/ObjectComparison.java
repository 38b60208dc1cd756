/*
 * Supplies the non-numeric fallback for comparisons. Whenever ComparisonOperation cannot parse
 * both operand values as BigDecimal, compareFallback throws a RuntimeException naming both values
 * instead of returning a result.
 */
package com.dralatec.traceback.ads;

public abstract class ObjectComparison extends ComparisonOperation {

    public ObjectComparison(Node first, Node second, SourcePosition context) {
        super(first, second, context);
    }

    /**
     * A null operand value also ends up here, because its toString call throws inside the numeric
     * attempt; the message then shows null.
     */
    @Override
    final boolean compareFallback(Object leftObject, Object rightObject) {
        throw new RuntimeException(decodeString(0, 15, '\u61e9').intern() + leftObject +
                decodeString(15, 5, '\ub4cc').intern() + rightObject);
    }

    private static char[] charTable = {};
    private static int counterA = 0;
    private static int counterB = 1;
    private static long mixKey = 4312120685132366047L;

    /**
     * Each output char is a charTable entry XORed with i times mixKey, cut to a char, and with
     * key.
     */
    private static String decodeString(int offset, int length, char key) {
        char[] aVal = new char[length];
        for (int i = 0; i < length; i++) {
            counterB = (counterA + 37) % 128;
            aVal[i] = (char) (charTable[offset + i] ^ (i * mixKey) ^ key);
        }
        String result = new String(aVal);
        counterA = (counterB + 87) % 128;
        if (counterA % 2 != 0) {
            // unreachable while the counters keep their parities
            int trap = 80 / 0;
        }
        return result;
    }
}
