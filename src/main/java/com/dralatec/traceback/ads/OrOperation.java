/*
 * Implements compute for an arithmetic node as the remainder of the first number divided by the
 * second. It works in double if either operand is a Double, else in long if either is a Long, else
 * in int. getOperator chooses size and offset from the parity of a static counter, passes them to
 * the private decode routine and interns the text. The counters and decodeShift are static and
 * shared by every instance.
 */
package com.dralatec.traceback.ads;

public final class OrOperation extends ArithmeticOperation {
    private static int cursor = 1;
    private static int decodeShift = 33;
    private static int index;

    public OrOperation(Node left, Node right, SourcePosition context) {
        super(left, right, context);
    }

    @Override
    public final Number compute(Number v1, Number v2) {
        int i = cursor + 63;
        index = i % 128;
        int i2 = i % 2;
        // Both sides are checked for Double first, so a Double anywhere gives a floating-point
        // remainder.
        if (!(v1 instanceof Double) && !(v2 instanceof Double)) {
            if ((!(v1 instanceof Long) ? 35 : 32) == 35) {
                int i3 = cursor + 95;
                index = i3 % 128;
                if ((i3 % 2 != 0 ? 68 : 93) != 68) {
                    if ((v2 instanceof Long ? 0 : 1) == 1) {
                        // An int remainder takes the sign of the dividend, so -7 % 3 is -1; a zero
                        // divisor throws ArithmeticException.
                        return v1.intValue() % v2.intValue();
                    }
                } else {
                    boolean isLong = v2 instanceof Long;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!isLong) {
                        return v1.intValue() % v2.intValue();
                    }
                }
            }
            // Reached when either side is a Long; long remainder also throws ArithmeticException
            // on a zero divisor.
            return v1.longValue() % v2.longValue();
        }
        // A floating-point remainder never throws: a zero divisor gives NaN, and 7.5 % 2 gives
        // 1.5.
        return v1.doubleValue() % v2.doubleValue();
    }

    @Override
    public final String getOperator() {
        int i = cursor + 43;
        index = i % 128;
        int size;
        int offset;
        if ((i % 2 != 0 ? 69 : 47) != 47) {
            size = 73;
            offset = 0;
        } else {
            size = 70;
            offset = 1;
        }
        // offset is also the step count, and a non-zero offset sets direction, so the call either
        // rotates and reverses or does neither.
        String signature = decode(size, offset, offset != 0, offset, "\0").intern();
        int i2 = index + 3;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return signature;
    }

    // Shifts, rotates and optionally reverses the encoded characters.
    private static String decode(int size, int offset, boolean direction, int steps, String tmpContent) {
        Object source = tmpContent;
        int c2 = 0;
        if ((tmpContent != null ? 4 : 8) != 8) {
            int i = index + 69;
            cursor = i % 128;
            if (i % 2 == 0) {
                source = tmpContent.toCharArray();
                try {
                    int i2 = 71 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                source = tmpContent.toCharArray();
            }
        }
        char[] parts = (char[]) source;
        char[] command = new char[offset];
        int i = cursor + 81;
        index = i % 128;
        int i2 = i % 2;
        // Each char is the input char plus size minus decodeShift, wrapping within the 16-bit char
        // range.
        for (int c = 0; (c < offset ? 15 : 37) == 15; c++) {
            command[c] = (char) (parts[c] + size);
            command[c] -= decodeShift;
        }
        // Left rotation by steps: offset 5 with steps 2 turns abcde into cdeab.
        if (steps > 0) {
            char[] arrayOfChar = new char[offset];
            System.arraycopy(command, 0, arrayOfChar, 0, offset);
            int axisTick = offset - steps;
            System.arraycopy(arrayOfChar, 0, command, axisTick, steps);
            System.arraycopy(arrayOfChar, steps, command, 0, axisTick);
        }
        char[] data;
        // When direction is false the rotated buffer is kept; when true it is copied in reverse
        // into a new array.
        if ((direction ? 0 : 1) != 0) {
            data = command;
        } else {
            data = new char[offset];
            int i3 = index + 51;
            cursor = i3 % 128;
            int i4 = i3 % 2;
            for (; c2 < offset; c2++) {
                data[c2] = command[offset - c2 - 1];
            }
        }
        return new String(data);
    }
}
