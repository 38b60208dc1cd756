package com.dralatec.traceback.ads;

/**
 * Abstract base for nodes built from two child nodes: it stores the pair, exposes it through
 * getFirst and getSecond, and compares and hashes by node class plus both children.
 */
abstract class BinaryNode extends Node {
    // Parameters of the string decoder
    private static int tableOffset = 129;
    private static char[] table = {'\u00dc', '\u00de'};
    private static boolean readChars = true;
    private static boolean readBytes = true;
    /**
     * Either child may be null as far as equals and hashCode go, since both treat two null
     * children as matching.
     */
    private Node first;
    private Node second;

    BinaryNode(Node first, Node second, SourcePosition context) {
        super(context);
        this.first = first;
        this.second = second;
    }

    final Node getFirst() {
        return first;
    }

    final Node getSecond() {
        return second;
    }

    @Override
    public String toString() {
        // Builds the text from the first child, a decoded string, the second child and a decoded
        // string again, with each decoded piece interned.
        return first.toString() + decode(null, 127, null, "").intern() + second.toString() + decode(null, 127, null, "").intern();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means two different subclasses holding equal children are still
        // unequal.
        if (o == null || getClass() != o.getClass()) return false;

        @SuppressWarnings("ConstantConditions")
        BinaryNode that = (BinaryNode) o;

        if (first != null ? !first.equals(that.first) : that.first != null) return false;
        return second != null ? second.equals(that.second) : that.second == null;
    }

    @Override
    public int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        // Combines the child hashes with the usual 31 multiplier, and a null child adds 0, so the
        // hash agrees with equals.
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string literal by reverse table lookup.
    private static String decode(int[] codes, int shift, String chars, String bytes) {
        try {
            byte[] byteInput = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charInput = chars != null ? chars.toCharArray() : null;
            char[] lookup = table;
            int offset = tableOffset;
            // The static flags pick the input: bytes first, then chars, then the codes array. With
            // readBytes initialised to true, the byte branch runs unless the flag is changed.
            if (readBytes) {
                int length = byteInput.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    // Input is read back to front, so for a 3-byte input result[0] comes from
                    // byteInput[2]. Each byte plus shift indexes the table, and tableOffset is
                    // subtracted from the entry found.
                    result[i] = (char) (lookup[byteInput[length - 1 - i] + shift] - offset);
                }
                return new String(result);
            }
            if (readChars) {
                int length = charInput.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (lookup[charInput[length - 1 - i] - shift] - offset);
                }
                return new String(result);
            }
            int length = codes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (lookup[codes[length - 1 - i] - shift] - offset);
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Any failure, such as a table index out of range, leaves through rethrow as the same
            // throwable, unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchecked. The
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // the method end there.
        throw (T) thrown;
    }
}
