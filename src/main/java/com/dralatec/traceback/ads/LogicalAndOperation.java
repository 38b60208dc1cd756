/*
 * Evaluates a logical AND of two expression-tree operands into a boxed Boolean ObjectValue, and
 * supplies its operator text through a private pair-wise decoder built on charTable and separator.
 * evaluate resolves the left operand first and touches the right operand only when the left one is
 * true. The static counters are shared by evaluate, getOperator and decodeString, but evaluate's
 * result never depends on them.
 */
package com.dralatec.traceback.ads;

/**
 * Represents an "AND" operator expression in an expression tree.
 *
 */
public final class LogicalAndOperation extends BinaryExpression {

    private static int counterA = 0;
    private static int counterB = 1;
    private static char separator = (char) 0x0001;
    private static char[] charTable = {'&'};

    public LogicalAndOperation(Node first, Node second, SourcePosition context) {
        super(first, second, context);
    }

    /**
     * Evaluates this expression in the specified scope.
     *
     * @param record    The scope to evaluate against
     * @param connector The connector used while resolving the operands
     * @return The resulting evaluated ObjectValue
     */
    @Override
    public final ObjectValue evaluate(ScopedMap record, AdEventConnector connector) {
        // Because of the && below, the right operand is resolved only when this is true. A false
        // left side gives false without resolving the right side, so any effects of resolving it
        // are skipped.
        boolean leftResult = getLeft().resolve(record, connector).toBoolean();
        boolean result = true;
        if (leftResult && getRight().resolve(record, connector).toBoolean()) {
            counterB = (counterA + 101) % 128;
        } else {
            counterB = (counterA + 5) % 128;
            result = false;
        }
        Boolean boxed = result;
        return new ObjectValue(boxed);
    }

    @Override
    public final String getOperator() {
        counterB = (counterA + 55) % 128;
        // Interning makes every call return the same shared String instance for equal operator
        // text.
        String operatorString = decodeString("ss", (byte) 0x4d, 2).intern();
        counterA = (counterB + 63) % 128;
        if (counterA % 2 != 0) {
            // unreachable while the counters keep their parities
            int trap = 30 / 0;
        }
        return operatorString;
    }

    /**
     * Decodes src two chars at a time into retSize chars. An odd trailing char, and any pair of
     * equal chars, is shifted down by xorValue. An unequal pair is remapped through charTable
     * after splitting each char with IntMath.divide and IntMath.remainder by separator. src must
     * be non-null and at least retSize long whenever retSize is positive.
     */
    private static String decodeString(String src, byte xorValue, int retSize) {
        char[] s = src != null ? src.toCharArray() : null;
        char[] t = charTable;
        char a = separator;
        char[] b = new char[retSize];
        if ((retSize % 2) != 0) {
            retSize--;
            b[retSize] = (char) (s[retSize] - xorValue);
        }
        if (retSize > 1) {
            counterA = (counterB + 91) % 128;
            // counterA % 2 stays 0, so the loop starts at index 0. counterA starts even and is
            // only set to counterB plus an odd number, while counterB starts odd and is only set
            // to counterA plus an odd number.
            for (int i = counterA % 2; i < retSize;
                 i = (i + 2)) {
                counterA = (counterB + 3) % 128;
                char fc = s[i];
                char sc = s[i + 1];
                if (fc == sc) {
                    counterA = (counterB + 37) % 128;
                    b[i] = (char) (fc - xorValue);
                    b[i + 1] = (char) (sc - xorValue);
                } else {
                    int f = IntMath.divide(fc, a);
                    int s2 = IntMath.remainder(fc, a);
                    int f2 = IntMath.divide(sc, a);
                    int s3 = IntMath.remainder(sc, a);
                    // Equal remainders: each char keeps the shared remainder and its own quotient,
                    // passed through wrapIndex, before the table lookup.
                    if (s2 == s3) {
                        counterA = (counterB + 81) % 128;
                        int w1 = IntMath.wrapIndex(f, a);
                        int w2 = IntMath.wrapIndex(f2, a);
                        int ni1 = IntMath.linearIndex(w1, s2, a);
                        int ni2 = IntMath.linearIndex(w2, s3, a);
                        b[i] = t[ni1];
                        b[i + 1] = t[ni2];
                    } else {
                        int i1;
                        // Equal quotients: the remainders go through wrapIndex instead, and the
                        // quotients stay unchanged.
                        if (f == f2) {
                            s2 = IntMath.wrapIndex(s2, a);
                            s3 = IntMath.wrapIndex(s3, a);
                            i1 = IntMath.linearIndex(f, s2, a);
                            int i2 = IntMath.linearIndex(f2, s3, a);
                            b[i] = t[i1];
                            b[i + 1] = t[i2];
                        } else {
                            i1 = IntMath.linearIndex(f, s3, a);
                            int i2 = IntMath.linearIndex(f2, s2, a);
                            b[i] = t[i1];
                            b[i + 1] = t[i2];
                        }
                    }
                }
            }
        }
        return new String(b);
    }
}
