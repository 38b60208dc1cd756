package com.dralatec.traceback.ads;

public final class BreakNode extends Action {
    // width of the square grid stored in symbolTable
    private static char keyChar = '\u0003';
    private static char[] symbolTable = {'b', 'r', 'e', 'a', 'k', ';', 'c', 'd', 'f'};

    @Override
    public final ObjectValue execute(ScopedMap scope, AdEventConnector connector) {
        ObjectValue value = new ObjectValue(null);
        value.markDirty();
        return value;
    }

    @Override
    public final String toString() {
        String text = decodeString("\u0001\u0002\u0000\u0005\u0005\u0003",(byte)2, 6).intern();
        return text;
    }

    // decodes character pairs through the grid in symbolTable; equal pairs and an odd last character are shifted by the given amount
    private static String decodeString(String encoded, byte shift, int length) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        char[] table = symbolTable;
        char size = keyChar;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }

        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = input[index];
                int nextIndex = index + 1;
                char second = input[nextIndex];
                if (first != second) {
                    int firstRow = IntMath.divide(first, size);
                    int firstColumn = IntMath.remainder(first, size);
                    int secondRow = IntMath.divide(second, size);
                    int secondColumn = IntMath.remainder(second, size);
                    if (firstColumn != secondColumn) {
                        if (firstRow != secondRow) {
                            int firstCell = IntMath.linearIndex(firstRow, secondColumn, size);
                            int secondCell = IntMath.linearIndex(secondRow, firstColumn, size);
                            output[index] = table[firstCell];
                            output[nextIndex] = table[secondCell];
                        } else {
                            int firstShifted = IntMath.wrapIndex(firstColumn, size);
                            int secondShifted = IntMath.wrapIndex(secondColumn, size);
                            int firstCell = IntMath.linearIndex(firstRow, firstShifted, size);
                            int secondCell = IntMath.linearIndex(secondRow, secondShifted, size);
                            output[index] = table[firstCell];
                            output[nextIndex] = table[secondCell];
                        }
                    } else {
                        int firstShifted = IntMath.wrapIndex(firstRow, size);
                        int secondShifted = IntMath.wrapIndex(secondRow, size);
                        int firstCell = IntMath.linearIndex(firstShifted, firstColumn, size);
                        int secondCell = IntMath.linearIndex(secondShifted, secondColumn, size);
                        output[index] = table[firstCell];
                        output[nextIndex] = table[secondCell];
                    }
                } else {
                    output[index] = (char) (first - shift);
                    output[nextIndex] = (char) (second - shift);
                }
            }
        }

        return new String(output);
    }
}
