/*
 * Runs its child actions in order, passing every one of them the same new ScopedMap built on the
 * caller's scope. It stops at the first result flagged escaped, dirty or quoted and returns that
 * result. toString wraps each child's text in decoded fragments, and equals and hashCode depend
 * only on the children array.
 */
package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.List;

public final class ChoiceNode extends Action {
    // masks mixed into every decoded character
    private static int maskInt;
    private static char maskChar = '\uda09';
    private static long maskLong;
    /**
     * The list's elements are copied into this array at construction, so later changes to the list
     * don't reach the node. Array order matters for equals.
     */
    private Action[] children;

    public ChoiceNode(List<Action> children) {
        this.children = new Action[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final ObjectValue execute(ScopedMap scope, AdEventConnector connector) {
        // With no children, this null-valued ObjectValue is returned unchanged.
        ObjectValue value = new ObjectValue(null);
        // One map is created per execution and shared by all children, so later children see
        // entries that earlier ones stored there.
        final ScopedMap newContext = new ScopedMap(scope);
        for (Action child : this.children) {
            value = child.execute(newContext, connector);
            // Any of the three flags ends the sequence, and the flagged value goes back to the
            // caller as is, so an enclosing LoopNode can react to a dirty or escaped result.
            if (value.isEscaped() ||  (value.isDirty() || value.isQuoted())) {
                break;
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append(decodeString("\u3971\u5054\u12db\u9902", '\u0212', "\0\0\0\0", 0, "\ude22\u1e16").intern());

        for (Action child : this.children) {
            builder.append(decodeString("\u926f\u7911\uee40\u2033", '\u33ee', "\0\0\0\0", 0, "\u9f46\ufd1b\ue53a\u9544").intern());
            builder.append(child.toString());
            builder.append(decodeString("\u21a0\ucca5\ufa90\u496a", '\u6afa', "\0\0\0\0", -1865636575, "\uc92f").intern());
        }

        builder.append(decodeString("\uafa4\uc0f8\u586a\ucf4f", '\u4f58', "\0\0\0\0", 1791031471, "\uadbe").intern());

        return builder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ChoiceNode node = (ChoiceNode) o;

        // Compares the children element by element, in order.
        return Arrays.equals(this.children, node.children);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.children);
    }

    // XORs each data character with a key stream derived from key and counter
    private static String decodeString(String key, char keyMask, String counter, int counterShift, String data) {
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] counterChars = counter != null ? counter.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        // The state starts as a copy of the key and is changed in place by every mixRound call.
        // The key must have at least four characters because state[(index + 3) % 4] is read.
        char[] state = keyChars.clone();
        char[] block = counterChars.clone();
        state[0] = (char) (keyMask ^ state[0]);
        block[2] += (char) counterShift;
        int length = dataChars.length;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            CipherRound.mixRound(state, block, index);
            // The XOR with maskLong makes the whole expression a long, and the char cast keeps
            // only its low 16 bits.
            result[index] = (char) (dataChars[index] ^ state[(index + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
        }
        return new String(result);
    }
}
