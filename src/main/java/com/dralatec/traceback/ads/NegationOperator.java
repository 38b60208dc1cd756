/*
 * Implements a logical NOT node. evaluate resolves the single operand against the variables and
 * the bridge, converts it with toBoolean, and wraps the inverted value in an ObjectValue. toString
 * puts a one-char symbol from decodeChars before the operand's text. The static counter and state
 * fields are shared by all instances and rewritten during calls.
 */
package com.dralatec.traceback.ads;

public final class NegationOperator extends Node {
    private static int counter = 1;
    private static int state;
    private static char[] table = new char[]{53485};
    private static long key = 4510565835023576119L;
    private Node operand;

    public NegationOperator(Node operand, SourcePosition context) {
        super(context);
        this.operand = operand;
    }

    @Override
    public final ObjectValue evaluate(ScopedMap variables, AdEventConnector bridge) {
        boolean negated;
        // The operand is resolved on each evaluation and must be non-null, since the constructor
        // stores it as given.
        if (!this.operand.resolve(variables, bridge).toBoolean()) {
            negated = true;
            counter = (state + 39) % 128;
        } else {
            negated = false;
        }
        Boolean valueOf = Boolean.valueOf(negated);
        return new ObjectValue(valueOf);
    }

    @Override
    public final String toString() {
        // The operand's own toString supplies the rest of the text, and a null operand appends as
        // "null".
        String text = new StringBuilder().append(decodeChars(0, 1, (char) 53452).intern()).append(this.operand).toString();
        counter = (state + 3) % 128;
        if ((counter % 2 == 0 ? 11 : 93) != 93) {
            // Throws NullPointerException on this path by design.
            int length = ((Object[]) null).length;
        }
        return text;
    }

    private static String decodeChars(int offset, int length, char keyX) {
        char[] chars;
        int i;
        state = (counter + 37) % 128;
        // state parity sets the start index. Even parity starts at 0 and fills every char, while
        // odd parity starts at 1 and leaves chars[0] as the zero char. For example, counter 1
        // gives state 38, which is even.
        if ((state % 2 != 0 ? 1 : 0) != 1) {
            chars = new char[length];
            i = 0;
        } else {
            chars = new char[length];
            i = 1;
        }
        state = (counter + 27) % 128;
        while (i < length) {
            // The table entry is XORed with i times key and with keyX, keeping the low 16 bits.
            // offset plus length must fit the one-entry table.
            chars[i] = (char) (int) (table[offset + i] ^ i * key ^ keyX);
            i++;
        }
        return new String(chars);
    }
}
