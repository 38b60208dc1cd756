/*
 * Interprets a for-style loop in the caller's scope: an optional init, a condition tested before
 * each pass, the body, then an optional step. A dirty body result ends the loop, and an escaped
 * one is returned at once. toString joins decoded separators with the parts' own text, and
 * equality and hashing cover all four parts.
 */
package com.dralatec.traceback.ads;

public final class LoopNode extends Action {
    private static short[] shortKeys;
    private static byte[] byteKeys = {-106, 60, -111, -105, -17, -76, 0, 0, 0};
    private static int seedKey = 704563263;
    private static int offset = 111;
    private static int baseIndex = -1535304948;
    private Node initNode;
    private Node conditionNode;
    private Node stepNode;
    private Action bodyNode;

    public LoopNode(Node init, Node condition, Node step, Action body) {
        this.initNode = init;
        this.conditionNode = condition;
        this.stepNode = step;
        this.bodyNode = body;
    }

    @Override
    public final ObjectValue execute(ScopedMap scope, AdEventConnector connector) {
        // Init runs once and its result is discarded.
        if (this.initNode != null) this.initNode.resolve(scope, connector);
        else new ObjectValue(null);
        // The condition must not be null. It is resolved before every pass, so a false first
        // result skips the body.
        while (this.conditionNode.resolve(scope, connector).toBoolean()) {
            // Gets the caller's scope itself, so values set by init or the step persist across
            // passes.
            ObjectValue value = this.bodyNode.execute(scope, connector);
            // Dirty is tested before escaped, so a value with both flags ends the loop instead of
            // being returned, and the step is skipped.
            if (value.isDirty()) break;
            if (value.isEscaped()) return value;
            if (this.stepNode != null) this.stepNode.resolve(scope, connector);
            else new ObjectValue(null);
        }

        // A fresh null value is returned, so the dirty flag that ended the loop does not propagate
        // further out.
        return new ObjectValue(null);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decodeString(-106, (short) 114, -704563161, (byte) 0, 1535304948).intern());
        // A missing init or step adds no text, but the separators are still appended.
        if (this.initNode != null) builder.append(this.initNode);
        builder.append(decodeString(-109, (short) -10, -704563204, (byte) 0, 1535304952).intern());
        builder.append(this.conditionNode);
        builder.append(decodeString(-109, (short) -10, -704563204, (byte) 0, 1535304952).intern());
        if (this.stepNode != null) builder.append(this.stepNode);
        builder.append(decodeString(-109, (short) 67, -704563222, (byte) 0, 1535304953).intern()).append(this.bodyNode);

        return builder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final LoopNode node = (LoopNode) o;

        if (this.initNode != null ? !this.initNode.equals(node.initNode) : node.initNode != null) return false;
        if (this.conditionNode != null ? !this.conditionNode.equals(node.conditionNode) : node.conditionNode != null) return false;
        if (this.stepNode != null ? !this.stepNode.equals(node.stepNode) : node.stepNode != null) return false;
        if (this.bodyNode != null ? !this.bodyNode.equals(node.bodyNode) : node.bodyNode != null) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.initNode != null ? this.initNode.hashCode() : 0;
        result = 31 * result + (this.conditionNode != null ? this.conditionNode.hashCode() : 0);
        result = 31 * result + (this.stepNode != null ? this.stepNode.hashCode() : 0);
        result = 31 * result + (this.bodyNode != null ? this.bodyNode.hashCode() : 0);

        return result;
    }

    // builds each character from the previous one plus a key table entry, walking the table backwards
    private static String decodeString(int lengthSeed, short shift, int start, byte mask, int index) {
        StringBuilder builder = new StringBuilder();
        // A computed length of -1 means the real length is read from the key table. For example, a
        // lengthSeed of -108 with offset 111 gives 3 characters.
        int length = lengthSeed + offset;
        boolean indirect = length == -1;
        if (indirect) {
            // the length is read from the key table
            if (byteKeys != null) {
                // The byte cast wraps the sum into -128..127.
                length = (byte) (byteKeys[baseIndex + index] + offset);
            } else {
                length = (short) (shortKeys[baseIndex + index] + offset);
            }
        }

        if (length > 0) {
            // Starts at the last table entry needed and walks backwards. In the indirect case it
            // moves one further on, past the entry that held the length.
            int position = index + length - 2 + baseIndex + (indirect ? 1 : 0);
            // The int sum is cut to its low 16 bits.
            char current = (char) (start + seedKey);
            builder.append(current);

            for (int i = 1; i < length; i++) {
                if (byteKeys != null) {
                    // The shift is added before the byte cast, and the XOR with mask happens after
                    // it. The compound assignment wraps the result modulo 65536.
                    current += (byte) (byteKeys[position] + shift) ^ mask;
                } else {
                    current += (short) (shortKeys[position] + shift) ^ mask;
                }
                position--;

                builder.append(current);
            }
        }

        return builder.toString();
    }
}
