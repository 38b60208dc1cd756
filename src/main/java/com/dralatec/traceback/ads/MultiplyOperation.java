/*
 * Implements compute for an arithmetic node by subtracting the second number from the first. The
 * result type follows the operands' runtime classes: double if either is a Double, otherwise long
 * if either is a Long, otherwise int. getOperator picks between two calls of the private decode
 * routine using the parity of a static counter, and interns the decoded text. The counters and
 * decodeShift are static, so every instance shares them.
 */
package com.dralatec.traceback.ads;

public final class MultiplyOperation extends ArithmeticOperation {
    private static int index;
    private static int cursor = 1;
    /**
     * Subtracted from each character that decode produces.
     */
    private static int decodeShift = 98;

    public MultiplyOperation(Node left, Node right, SourcePosition context) {
        super(left, right, context);
    }

    @Override
    public final Number compute(Number v1, Number v2) {
        int i = cursor + 125;
        index = i % 128;
        int i2 = i % 2;
        // The Double test comes first, so a Double on either side forces floating-point arithmetic
        // before any Long check.
        boolean isDouble = v1 instanceof Double;
        int i3 = 52;
        doubleResult: {
            if ((!isDouble ? 99 : 52) != 52) {
                int i4 = index + 27;
                cursor = i4 % 128;
                if (i4 % 2 == 0) {
                    boolean otherIsDouble = v2 instanceof Double;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (otherIsDouble) {
                        break doubleResult;
                    }
                } else if ((v2 instanceof Double ? 56 : 65) != 65) {
                    break doubleResult;
                }
                // With no Double present, a Long on either side makes the difference a long, so
                // Long 10 minus Integer 3 gives Long 7.
                if ((!(v1 instanceof Long) ? 0 : 1) != 0 || v2 instanceof Long) {
                    Long longDifference = v1.longValue() - v2.longValue();
                    int i5 = index + 1;
                    cursor = i5 % 128;
                    if ((i5 % 2 != 0 ? 31 : i3) != 31) {
                        try {
                            ((MultiplyOperation) null).superHashCode();
                            return longDifference;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return longDifference;
                }
                // Two non-Double, non-Long operands subtract as int, which wraps:
                // Integer.MIN_VALUE minus 1 gives Integer.MAX_VALUE.
                return v1.intValue() - v2.intValue();
            }
        }
        // Either operand is a Double, so 5 minus 0.5 yields 4.5.
        Double doubleDifference = v1.doubleValue() - v2.doubleValue();
        int i6 = index + 109;
        cursor = i6 % 128;
        if (i6 % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return doubleDifference;
            } catch (Throwable e) {
                throw e;
            }
        }
        return doubleDifference;
    }

    @Override
    public final String getOperator() {
        int i = cursor + 85;
        index = i % 128;
        // The counter's parity selects which set of decode arguments is used; interning makes
        // equal texts share one instance.
        String result = ((i % 2 != 0 ? 0 : 1) != 0 ? decode(143, 1, true, 1, "\0") : decode(5510, 0, false, 1, "\0")).intern();
        int i2 = index + 119;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    // Shifts, rotates and optionally reverses the encoded characters.
    private static String decode(int size, int offset, boolean direction, int steps, String tmpContent) {
        int i = cursor + 53;
        index = i % 128;
        int i2 = i % 2;
        char[] parts = (char[]) ((tmpContent != null ? 4 : 70) == 4 ? tmpContent.toCharArray() : tmpContent);
        char[] command = new char[offset];
        int i3 = cursor + 37;
        index = i3 % 128;
        int i4 = i3 % 2;
        int c2 = 0;
        // Each char is the input char plus size minus decodeShift, in 16-bit char arithmetic;
        // tmpContent must hold at least offset chars.
        for (int c = 0; (c < offset ? 3 : 97) != 97; c++) {
            command[c] = (char) (parts[c] + size);
            command[c] -= decodeShift;
        }
        // Left rotation by steps: offset 3 with steps 1 turns xyz into yzx. A steps larger than
        // offset makes arraycopy throw.
        if (steps > 0) {
            char[] arrayOfChar = new char[offset];
            System.arraycopy(command, 0, arrayOfChar, 0, offset);
            int axisTick = offset - steps;
            System.arraycopy(arrayOfChar, 0, command, axisTick, steps);
            System.arraycopy(arrayOfChar, steps, command, 0, axisTick);
        }
        char[] data;
        // When direction is true the chars come back in reverse order; when false the rotated
        // buffer itself is returned.
        if (direction) {
            int i5 = cursor + 35;
            index = i5 % 128;
            int i6 = i5 % 2;
            data = new char[offset];
            for (; c2 < offset; c2++) {
                data[c2] = command[offset - c2 - 1];
            }
        } else {
            data = command;
        }
        return new String(data);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
