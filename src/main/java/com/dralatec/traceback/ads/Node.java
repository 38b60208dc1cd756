/*
 * Abstract base for evaluable nodes that carry an optional source position, which feeds getLine
 * and describe. Subclasses supply evaluate. Callers use resolve, which re-evaluates while the
 * result wraps another Node and returns the first non-node value or null. join renders an array
 * using pieces built by decodeString: a separator between elements, and wrapping text around
 * String elements.
 */
package com.dralatec.traceback.ads;

public abstract class Node {
    /**
     * Shared table that decodeString clones on each call.
     */
    private static int[] iv = {};
    private SourcePosition position;

    public abstract ObjectValue evaluate(ScopedMap callTarget, AdEventConnector bridgeContext);

    public Node(SourcePosition position) {
        this.position = position;
    }

    // Follows evaluated values that are themselves nodes until a plain value is reached.
    public final ObjectValue resolve(ScopedMap engine, AdEventConnector context) {
        Node node = this;
        while (true) {
            ObjectValue value = node.evaluate(engine, context);
            // A null result also ends the chain, so resolve can return null.
            if (value == null || !(value.getValue() instanceof Node)) {
                return value;
            }
            node = (Node) value.getValue();
        }
    }

    static String join(Object[] objs) {
        StringBuilder buf = new StringBuilder();
        boolean first = true;
        for (Object obj : objs) {
            // The separator goes before every element except the first, so a one-element array
            // gets none.
            if (!first) {
                buf.append(decodeString(new int[]{}, 2).intern());
            }
            if (obj instanceof String) {
                buf.append(decodeString(new int[]{}, 1).intern());
                buf.append(obj);
                buf.append(decodeString(new int[]{}, 1).intern());
            } else {
                buf.append(obj);
            }
            first = false;
        }
        return buf.toString();
    }

    public final int getLine() {
        // A node without a position reports -1 instead of throwing.
        if (this.position != null) {
            return this.position.getLine();
        }
        return -1;
    }

    public final String describe() {
        // A missing position yields an empty string, so callers can append the result
        // unconditionally.
        return this.position != null ? decodeString(new int[]{}, 11).intern() + this.position : "";
    }

    // Decrypts pairs of packed ints into 4-char blocks and returns the first parseInt chars.
    private static String decodeString(int[] chars, int parseInt) {
        char[] ret = new char[4];
        char[] result = new char[chars.length << 1];
        // crypt works on this copy, so any change it makes to key never reaches the shared iv.
        int[] key = (int[]) iv.clone();
        // chars must have an even length, because each step reads chars[i + 1].
        for (int i = 0; i < chars.length; i += 2) {
            // Each int packs two chars, high half first.
            ret[0] = (char) (chars[i] >> 16);
            ret[1] = (char) chars[i];
            ret[2] = (char) (chars[i + 1] >> 16);
            ret[3] = (char) chars[i + 1];
            BlowfishCipher.crypt(ret, key, false);
            int pos = i << 1;
            result[pos] = ret[0];
            result[pos + 1] = ret[1];
            result[pos + 2] = ret[2];
            result[pos + 3] = ret[3];
        }
        return new String(result, 0, parseInt);
    }
}
