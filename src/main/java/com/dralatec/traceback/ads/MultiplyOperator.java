/*
 * Multiplies two Numbers and picks the result type from the operands, as compute's branches show:
 * a Double on either side gives a Double, otherwise a Long gives a Long, and otherwise the product
 * is an Integer. getOperator returns its text from decodeString, which rebuilds a string one char
 * at a time from a running value and the static byte table, with the length and positions shifted
 * by the static offset and base. The static counter and state6 fields are shared by all instances
 * and rewritten on each call, and their parity picks some branches.
 */
package com.dralatec.traceback.ads;

public final class MultiplyOperator extends ArithmeticOperation {
    private static int counter = 1;
    private static int state6;
    private static short[] shortTable;
    private static byte[] byteTable = new byte[]{-75};
    private static int key = 1329681100;
    private static int offset = 76;
    private static int base = 536509569;

    public MultiplyOperator(Node leftNode, Node rightNode, SourcePosition context) {
        super(leftNode, rightNode, context);
    }

    @Override
    public final Number compute(Number leftNumber, Number rightNumber) {
        // A Double on either side skips straight to the double product at the end.
        if (!(leftNumber instanceof Double)) {
            counter = (state6 + 75) % 128;
            if (!(rightNumber instanceof Double)) {
                if (!(leftNumber instanceof Long)) {
                    state6 = (counter + 119) % 128;
                    if ((state6 % 2 != 0 ? 62 : 90) != 90) {
                        boolean rightIsLong = rightNumber instanceof Long;
                        // Throws NullPointerException on this path by design.
                        int length = ((Object[]) null).length;
                        if (!rightIsLong) {
                            return Integer.valueOf(leftNumber.intValue() * rightNumber.intValue());
                        }
                    } else if ((rightNumber instanceof Long ? 32 : 5) == 5) {
                        // The other Number types multiply through intValue, and int overflow
                        // wraps. For example, 100000 * 100000 gives 1410065408.
                        return Integer.valueOf(leftNumber.intValue() * rightNumber.intValue());
                    }
                }
                // This is reached when either operand is a Long; longValue products also wrap on
                // overflow.
                Long product = Long.valueOf(leftNumber.longValue() * rightNumber.longValue());
                state6 = (counter + 93) % 128;
                return product;
            }
        }
        Double product = Double.valueOf(leftNumber.doubleValue() * rightNumber.doubleValue());
        state6 = (counter + 61) % 128;
        return product;
    }

    @Override
    public final String getOperator() {
        counter = (state6 + 59) % 128;
        String intern = decodeString(-77, (short) 0, -1329681058, (byte) -104, -536509569).intern();
        state6 = (counter + 29) % 128;
        if (state6 % 2 == 0) {
            return intern;
        }
        // Throws NullPointerException on this path by design.
        int length = ((Object[]) null).length;
        return intern;
    }

    // A length of -1 after the bias means the real length is read from the tables.
    private static String decodeString(int length, short lookupKey, int keyMask, byte xorKey, int position) {
        StringBuilder sb = new StringBuilder();
        // The length arrives biased. getOperator passes -77, and adding offset 76 gives -1, which
        // selects the length stored in the tables.
        int count = length + offset;
        boolean storedLength;
        if (count == -1) {
            counter = (state6 + 101) % 128;
            storedLength = true;
        } else {
            storedLength = false;
        }
        if (storedLength) {
            counter = (state6 + 73) % 128;
            if (counter % 2 == 0) {
                int fault = 66 / 0;
            }
            if (byteTable == null) {
                count = (short) (shortTable[base + position] + offset);
            } else {
                counter = (state6 + 29) % 128;
                // getOperator's position is -base, so this reads byteTable at index 0. The byte is
                // sign-extended before offset is added and the sum is narrowed back to a byte.
                count = (byte) (byteTable[base + position] + offset);
            }
        }
        if (count > 0) {
            counter = (state6 + 11) % 128;
            // position and base cancel, and the extra 1 skips the stored length entry. The
            // odd-counter path then steps index down by one per char.
            int index = position + count - 2 + base + (storedLength ? 1 : 0);
            // The first char is keyMask plus key, and the cast keeps the low 16 bits of that int
            // sum.
            char current = (char) (keyMask + key);
            sb.append(current);
            // Each further char is the previous char changed by a table entry combined with
            // lookupKey and xorKey, so count chars are appended in total.
            for (int i = 1; i < count; i++) {
                int next;
                if (byteTable != null) {
                    counter = (state6 + 13) % 128;
                    int value;
                    if (counter % 2 == 0) {
                        next = index + 92;
                        value = current % ((byte) (byteTable[index] - lookupKey) & xorKey);
                    } else {
                        next = index - 1;
                        value = current + ((byte) (byteTable[index] + lookupKey) ^ xorKey);
                    }
                    current = (char) value;
                } else {
                    next = index - 1;
                    current += (short) (shortTable[index] + lookupKey) ^ xorKey;
                }
                index = next;
                sb.append(current);
            }
        }
        return sb.toString();
    }
}
