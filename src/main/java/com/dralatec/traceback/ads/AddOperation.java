/*
 * Evaluates a binary node by resolving both operand nodes and combining their values. When either
 * value is a String the two are concatenated as text; otherwise both are converted to numbers and
 * summed in the widest type present, preferring double, then long, then int. getOperator runs a
 * fixed character string through the private decode routine and interns the result. The counters
 * and decodeShift are static, so every instance reads and rewrites the same values.
 */
package com.dralatec.traceback.ads;

public final class AddOperation extends BinaryExpression {
    private static int index = 1;
    /**
     * Subtracted from every character decode builds, after the caller's size has been added.
     */
    private static int decodeShift = 130;
    private static int cursor;

    public AddOperation(Node left, Node right, SourcePosition context) {
        super(left, right, context);
    }

    @Override
    public final ObjectValue evaluate(ScopedMap target, AdEventConnector context) {
        int i = cursor + 119;
        index = i % 128;
        int i2 = i % 2;
        // Both sides are resolved, left then right, before any test picks the result type.
        ObjectValue v1 = getLeft().resolve(target, context);
        ObjectValue v2 = getRight().resolve(target, context);
        // Concatenation wins if either value is a String, so 1 and "a" give "1a";
        // StringBuilder.append(Object) writes a null value as the text null.
        if (!(v1.getValue() instanceof String)) {
            int i3 = index + 87;
            cursor = i3 % 128;
            int i4 = i3 % 2;
            if (!(v2.getValue() instanceof String)) {
                // With no String involved, the runtime classes of these two Number objects choose
                // the arithmetic below.
                Number num1 = v1.toNumber();
                Number num2 = v2.toNumber();
                doubleResult: {
                    if (!(num1 instanceof Double)) {
                        int i5 = index + 71;
                        cursor = i5 % 128;
                        int i6 = i5 % 2;
                        int i7 = 1;
                        if ((i6 != 0 ? 0 : 1) != 0) {
                            if (num2 instanceof Double) {
                                break doubleResult;
                            }
                        } else {
                            boolean otherIsDouble = num2 instanceof Double;
                            try {
                                ((AddOperation) null).superHashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (otherIsDouble) {
                                break doubleResult;
                            }
                        }
                        // With no Double present, a Long on either side widens the sum to long, so
                        // Integer 2 plus Long 3 gives Long 5.
                        if ((!(num1 instanceof Long) ? 0 : i7) != 0 || num2 instanceof Long) {
                            return new ObjectValue(num1.longValue() + num2.longValue());
                        }
                        // Only non-Double, non-Long numbers reach here; int addition wraps, so
                        // Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
                        return new ObjectValue(num1.intValue() + num2.intValue());
                    }
                }
                // Reached when either number is a Double; both are widened, so 1 plus 2.5 gives
                // 3.5.
                return new ObjectValue(num1.doubleValue() + num2.doubleValue());
            }
        }
        // Either side is a string: concatenate.
        ObjectValue result = new ObjectValue(new StringBuilder().append(v1.getValue()).append(v2.getValue()).toString());
        int i8 = index + 39;
        cursor = i8 % 128;
        int i9 = i8 % 2;
        return result;
    }

    @Override
    public final String getOperator() {
        int i = index + 73;
        cursor = i % 128;
        // Interning makes repeated calls return the same canonical String instance.
        String result = decode((i % 2 != 0 ? 87 : 83) != 87 ? 173 : 23721, 1, true, 1, "\0").intern();
        int i2 = index + 97;
        cursor = i2 % 128;
        if ((i2 % 2 != 0 ? 83 : 26) != 83) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Shifts, rotates and optionally reverses the encoded characters.
    private static String decode(int size, int offset, boolean direction, int steps, String tmpContent) {
        // A null tmpContent stays a null array, which only works when offset is zero; otherwise
        // tmpContent needs at least offset chars.
        char[] parts = (char[]) ((tmpContent != null ? 0 : 1) == 0 ? tmpContent.toCharArray() : tmpContent);
        char[] command = new char[offset];
        for (int c = 0; (c < offset ? 93 : 41) == 93; c++) {
            int i = index + 125;
            cursor = i % 128;
            int i2 = i % 2;
            // Each output char is the input char plus size minus decodeShift, computed in 16-bit
            // char range, so it wraps.
            command[c] = (char) (parts[c] + size);
            command[c] -= decodeShift;
        }
        // A positive steps rotates the buffer left: offset 4 with steps 1 turns abcd into bcda. A
        // steps larger than offset makes arraycopy throw.
        if ((steps > 0 ? 0 : 1) != 1) {
            char[] arrayOfChar = new char[offset];
            System.arraycopy(command, 0, arrayOfChar, 0, offset);
            int axisTick = offset - steps;
            System.arraycopy(arrayOfChar, 0, command, axisTick, steps);
            System.arraycopy(arrayOfChar, steps, command, 0, axisTick);
        }
        char[] data;
        // When direction is true, the rotated chars are written in reverse into a fresh array, so
        // bcda becomes adcb.
        if (direction) {
            data = new char[offset];
            int i3 = cursor + 17;
            index = i3 % 128;
            if (i3 % 2 == 0) {}
            int idx = 0;
            while ((idx < offset ? 1 : 0) != 0) {
                data[idx] = command[offset - idx - 1];
                idx++;
                int i5 = cursor + 27;
                index = i5 % 128;
                int i6 = i5 % 2;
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
