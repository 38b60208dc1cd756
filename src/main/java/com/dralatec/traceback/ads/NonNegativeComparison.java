/*
 * Implements a greater-or-equal test for ComparisonOperation. When both operand values parse as
 * BigDecimal, the compareTo result is handed to matchesCompareResult; otherwise the throwing
 * fallback inherited from ObjectComparison applies. getOperator supplies the operator text through
 * a private pair-wise decoder over charTable and separator.
 */
package com.dralatec.traceback.ads;

/**
 * Represents a greater-or-equal comparison in an expression tree.
 *
 */
public final class NonNegativeComparison extends ObjectComparison {

    private static int counterA = 1;
    private static int counterB = 0;
    private static char separator = (char) 2;
    private static char[] charTable = {};

    public NonNegativeComparison(Node first, Node second, SourcePosition context) {
        super(first, second, context);
    }

    /**
     * counterA stays odd and counterB even. counterA starts at 1 and is only set to counterB plus
     * an odd number, while counterB starts at 0 and is only set to counterA plus an odd number.
     * Both parity tests therefore take their first branch, and the method returns compareResult >=
     * 0. For example, 2.5 against 2.50 compares as 0 and gives true, while 2 against 3 gives -1
     * and false.
     */
    @Override
    final boolean matchesCompareResult(int compareResult) {
        counterB = (counterA + 99) % 128;
        if (counterB % 2 == 0) {
            if (compareResult < 0) {
                return false;
            }
        } else {
            // unreachable while the counters keep their parities
            throw new NullPointerException();
        }
        counterB = (counterA + 15) % 128;
        return (counterB % 2 != 0) ? false : true;
    }

    @Override
    public final String getOperator() {
        counterA = (counterB + 107) % 128;
        String nonNegSymbol = decodeString("", (byte) 0x73, 2).intern();
        counterA = (counterB + 77) % 128;
        return nonNegSymbol;
    }

    /**
     * Uses the same pair-wise scheme as the AND operator's decoder, but the loop starts at index 0
     * unconditionally. Equal pairs and an odd trailing char are shifted down by xorValue. Unequal
     * pairs are remapped through charTable from their IntMath.divide quotients and
     * IntMath.remainder remainders against separator.
     */
    private static String decodeString(String src, byte xorValue, int retSize) {
        char[] s = src != null ? src.toCharArray() : null;
        char[] t = charTable;
        char a = separator;
        char[] b = new char[retSize];
        if ((retSize % 2 != 0)) {
            counterA = (counterB + 47) % 128;
            retSize--;
            b[retSize] = (char) (s[retSize] - xorValue);
        }
        if (retSize > 1) {
            counterB = (counterA + 37) % 128;
            for (int i = 0; i < retSize; i = i + 2) {
                char fc = s[i];
                char sc = s[i + 1];
                if ((fc == sc ? 0 : 1) == 1) {
                    int f2 = IntMath.divide(fc, a);
                    int s2 = IntMath.remainder(fc, a);
                    int f = IntMath.divide(sc, a);
                    int s3 = IntMath.remainder(sc, a);
                    if (s2 == s3) {
                        int w1 = IntMath.wrapIndex(f2, a);
                        int w2 = IntMath.wrapIndex(f, a);
                        int ni1 = IntMath.linearIndex(w1, s2, a);
                        int ni2 = IntMath.linearIndex(w2, s3, a);
                        b[i] = t[ni1];
                        b[i + 1] = t[ni2];
                    } else if (f2 == f) {
                        counterA = (counterB + 63) % 128;
                        s2 = IntMath.wrapIndex(s2, a);
                        s3 = IntMath.wrapIndex(s3, a);
                        int i1 = IntMath.linearIndex(f2, s2, a);
                        int i2 = IntMath.linearIndex(f, s3, a);
                        b[i] = t[i1];
                        b[i + 1] = t[i2];
                        counterA = (counterB + 119) % 128;
                    } else {
                        // Both quotients and remainders differ, so the two chars exchange
                        // remainders before the lookup.
                        int i1 = IntMath.linearIndex(f2, s3, a);
                        int i2 = IntMath.linearIndex(f, s2, a);
                        b[i] = t[i1];
                        b[i + 1] = t[i2];
                    }
                } else {
                    b[i] = (char) (fc - xorValue);
                    b[i + 1] = (char) (sc - xorValue);
                }
            }
        }

        return new String(b);
    }
}
