/*
 * Divides two numbers in the expression tree, picking int, long or double arithmetic from the
 * operands' runtime types. ArithmeticOperation.evaluate resolves both operands with toNumber,
 * calls compute and wraps the quotient in an ObjectValue.
 */
package com.dralatec.traceback.ads;

/**
 * Represents a divide operator expression in an expression tree.
 *
 */
public final class DivideOperation extends ArithmeticOperation {

    private static int counterA = 1;
    private static int counterB = 0;
    private static int[] keyTable = {};

    public DivideOperation(Node first, Node second, SourcePosition context) {
        super(first, second, context);
    }

    /**
     * A Double on either side gives double division (7 and 2.0 give 3.5). Otherwise a Long on
     * either side gives long division (7L and 2 give 3L). Otherwise both go through intValue, so 7
     * and 2 give Integer 3 and a Float 2.5f counts as 2. A zero divisor throws ArithmeticException
     * except in the double case.
     */
    @Override
    public final Number compute(Number n1, Number n2) {
        if (!(n1 instanceof Double) && !(n2 instanceof Double)) {
            if (!(n1 instanceof Long)) {
                counterA = (counterB + 63) % 128;
                if (!(n2 instanceof Long)) {
                    Integer r = n1.intValue() / n2.intValue();
                    counterB = (counterA + 81) % 128;
                    return r;
                }
            }
            return n1.longValue() / n2.longValue();
        }
        return n1.doubleValue() / n2.doubleValue();
    }

    @Override
    public final String getOperator() {
        counterB = (counterA + 103) % 128;
        return decodeString(new int[]{1577293239, 1266048841}, 1).intern();
    }

    /**
     * Splits each pair of ints into four 16-bit chars, runs BlowfishCipher.crypt on them with a
     * copy of keyTable, and keeps the first len chars. byteBuff must have an even length because
     * each step reads index i + 1.
     */
    private static String decodeString(int[] byteBuff, int len) {
        char[] charBuff = new char[4];
        char[] charshortArr = new char[byteBuff.length << 1];
        int[] k = keyTable.clone();
        int i = 0;
        while (i < byteBuff.length) {
            counterA = (counterB + 73) % 128;
            charBuff[0] = (char) (byteBuff[i] >> 16);
            charBuff[1] = (char) byteBuff[i];
            charBuff[2] = (char) (byteBuff[i + 1] >> 16);
            charBuff[3] = (char) byteBuff[i + 1];
            BlowfishCipher.crypt(charBuff, k, false);
            charshortArr[i << 1] = charBuff[0];
            charshortArr[(i << 1) + 1] = charBuff[1];
            charshortArr[(i << 1) + 2] = charBuff[2];
            charshortArr[(i << 1) + 3] = charBuff[3];
            i += 2;
            counterA = (counterB + 23) % 128;
        }
        return new String(charshortArr, 0, len);
    }
}
