/*
 * Evaluates a binary node as a short-circuit logical OR of its operands' boolean forms, returning
 * an ObjectValue that holds the Boolean result. getOperator decodes a fixed string with a rolling
 * XOR scheme. Its state arrays are stirred by CipherRound.mixRound before each character is
 * produced. One of two skip values is chosen from a static counter's parity, and the result is
 * interned.
 */
package com.dralatec.traceback.ads;

public final class SubtractOperation extends BinaryExpression {
    private static char keyChar;
    private static int cursor;
    private static long keyLong;
    private static int index = 1;
    private static int keyInt = -9674060;

    public SubtractOperation(Node left, Node right, SourcePosition context) {
        super(left, right, context);
    }

    @Override
    public final ObjectValue evaluate(ScopedMap target, AdEventConnector context) {
        boolean z = true;
        // The right operand is resolved only when the left is false, so once the left is true the
        // right is never evaluated.
        if (!getLeft().resolve(target, context).toBoolean()) {
            z = getRight().resolve(target, context).toBoolean();
        }
        return new ObjectValue(z);
    }

    @Override
    public final String getOperator() {
        int i = cursor + 69;
        index = i % 128;
        return ((i % 2 == 0 ? 1 : 0) != 0 ? decode("\u2e6d\u2d35\ub962\ubf60", '\u60b9', "\0\0\0\0", 1, "\ua33a\u430a")
                : decode("\u2e6d\u2d35\ub962\ubf60", '\u60b9', "\0\0\0\0", 0, "\ua33a\u430a")).intern();
    }

    // XOR-decodes the content with a rolling key state.
    private static String decode(String dst, char key1, String key2, int skip, String tmpContent) {
        Object result = dst;
        int i = cursor + 97;
        index = i % 128;
        int i2 = i % 2;
        char[] parts = (char[]) (tmpContent != null ? tmpContent.toCharArray() : tmpContent);
        char[] keys = (char[]) (key2 != null ? key2.toCharArray() : key2);
        int c = 0;
        if ((dst != null ? 0 : 1) != 1) {
            int i3 = index + 107;
            cursor = i3 % 128;
            int i4 = i3 % 2;
            result = dst.toCharArray();
        }
        // The state and key arrays are cloned, so the updates from mixRound touch only these
        // working copies.
        char[] resultBuilder = (char[]) ((char[]) result).clone();
        char[] cmdBuilder = (char[]) keys.clone();
        // key1 is folded into the first state char, and skip into the third key char, before any
        // output is produced; dst needs at least four chars and key2 at least three.
        resultBuilder[0] = (char) (key1 ^ resultBuilder[0]);
        cmdBuilder[2] += (char) skip;
        int startX = parts.length;
        char[] command = new char[startX];
        for (; c < startX; c++) {
            CipherRound.mixRound(resultBuilder, cmdBuilder, c);
            // Each output char XORs the input char with state slot (c + 3) % 4 and the three
            // static key fields; the int and char casts keep only the low 16 bits.
            command[c] = (char) (int) (parts[c] ^ resultBuilder[(c + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
        }
        String str = new String(command);
        int i5 = cursor + 17;
        index = i5 % 128;
        if ((i5 % 2 == 0 ? 33 : 39) != 39) {
            try {
                ((SubtractOperation) null).superHashCode();
                return str;
            } catch (Throwable e) {
                throw e;
            }
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
