/*
 * Implements a looping Action over a Node condition and a body Action, both sharing one ScopedMap
 * and connector. The loop stops on a result whose isDirty is true and then returns an ObjectValue
 * wrapping null; a result whose isEscaped is true is returned unchanged. equals and hashCode are
 * both based on first and second, and toString joins them between two deciphered labels.
 */
package com.dralatec.traceback.ads;

/**
 * Runs the second action for as long as the first node resolves to true.
 */
public final class FallbackChain extends Action {
    private static int seed;
    private static int state;
    /**
     * Key passed to StringDecoder.decode and mixed into every decoded char.
     */
    private static long salt;

    static { seed = 0; state = 1; salt = -2290483614457890028L; }

    private Node first;
    private Action second;

    public FallbackChain(Node first, Action second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final ObjectValue execute(ScopedMap state, AdEventConnector connector) {
        // first is resolved again before each pass, with the same state and connector that second
        // receives.
        while (first.resolve(state, connector).toBoolean()) {
            // FallbackChain.state refers to the static int, because the parameter named state
            // shadows it.
            int step = FallbackChain.state + 81;
            seed = step % 128;
            ObjectValue result = second.execute(state, connector);
            boolean dirty = result.isDirty();
            if (step % 2 != 0) {
                int trap = 85 / 0;
            }
            // A dirty result wins over an escaped one: the loop stops and the result is dropped in
            // favour of the null-valued ObjectValue.
            if (dirty) {
                break;
            }
            if (result.isEscaped()) {
                int next = seed + 41;
                FallbackChain.state = next % 128;
                if (next % 2 == 0) {
                    // always throws a NullPointerException
                    ((FallbackChain) null).hashCode();
                }
                return result;
            }
        }
        // Reached when the condition turns false, including before any pass, or after a dirty
        // result; the caller gets a fresh ObjectValue wrapping null.
        return new ObjectValue(null);
    }

    @Override
    public final String toString() {
        String s = new StringBuilder()
                .append(decode("").intern()).append(first)
                .append(decode("").intern()).append(second).toString();
        int step = state + 27;
        seed = step % 128;
        if (step % 2 != 0) {
            int trap = 0 / 0;
            return s;
        }
        return s;
    }

    @Override
    public final boolean equals(Object o) {
        int step = seed + 9;
        state = step % 128;
        int parity = step % 2;
        if (this == o) {
            int same = seed + 19;
            state = same % 128;
            int sameParity = same % 2;
            return true;
        }
        if (o == null) return false;

        int next = state + 13;
        seed = next % 128;
        if (next % 2 != 0) {
            // always throws a NullPointerException
            ((FallbackChain) null).hashCode();
        }
        if (getClass() != o.getClass()) return false;

        FallbackChain other = (FallbackChain) o;

        // A null first matches only a null first; otherwise first.equals decides.
        if (first != null ? !first.equals(other.first) : other.first != null) return false;
        if (second != null) {
            return second.equals(other.second);
        }
        if (other.second == null) {
            int last = state + 75;
            seed = last % 128;
            return last % 2 == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = seed + 119;
        state = step % 128;
        if (step % 2 == 0) {
            int trap = 1 / 0;
        }
        // Combines the two field hashes with the multiplier 31, counting null as 0. For example,
        // hashes 2 and 5 give 31 * 2 + 5 = 67.
        int result = first == null ? 0 : first.hashCode();
        result = 31 * result + (second != null ? second.hashCode() : 0);
        int next = state + 95;
        seed = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * StringDecoder.decode produces a buffer whose first four chars act as a key. Each later char
     * k is XORed with r[k % 4] and with (k - 4) * salt, and the cast to char keeps the low 16
     * bits. The four key chars are dropped from the returned string, so r must hold at least four
     * chars.
     */
    private static String decode(String s) {
        char[] chars = null;
        int step = seed + 61;
        state = step % 128;
        if (step % 2 == 0) {
            // always throws a NullPointerException
            ((FallbackChain) null).hashCode();
        }
        if (s != null) {
            chars = s.toCharArray();
        }
        int k = 4; char[] r = StringDecoder.decode(salt, chars);
        while (k < r.length) {
            int i = k % 4; r[k] = (char) (r[k] ^ r[i] ^ ((k-4) * salt)); k++;
            int inner = state + 49;
            seed = inner % 128;
            int innerParity = inner % 2;
        }
        String result = new String(r, 4, r.length-4);
        int next = seed + 107;
        state = next % 128;
        if (next % 2 == 0) {
            int trap = 11 / 0;
            return result;
        }
        return result;
    }
}
