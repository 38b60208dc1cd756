/*
 * Wraps a single Node so it can be used where an Action is expected. execute resolves the node
 * against the current ScopedMap and connector and returns its value, or a null-valued ObjectValue
 * when no node is set. equals and hashCode depend only on the wrapped node, and toString prints it
 * followed by a decoded suffix. FlagAction extends this class, calls super.execute and
 * super.toString, and reads the node through getDelegate.
 */
package com.dralatec.traceback.ads;

/**
 * The delegate action.
 */
public class DelegateAction extends Action {

    /**
     * Static counters shared by all instances, always reduced modulo 128, plus the numeric keys
     * combined into each character in decode.
     */
    private static int stateCounter = 1;
    private static long longKey;
    private static char charKey = 0xaa42;
    private static int stateIndex;
    private static int intKey;

    /**
     * The delegate.
     */
    private Node delegate;

    /**
     * Sole ctor.
     *
     * @param delegate that this action will execute when doing [execute].
     */
    public DelegateAction(Node delegate) {
        // A null delegate is allowed; execute and toString handle it separately.
        this.delegate = delegate;
    }

    /**
     * Gets this action's delegate.
     *
     * @return Node
     */
    final Node getDelegate() {
        // Package-private so subclasses such as FlagAction can read the node, which is otherwise
        // private.
        int step = stateIndex + 119;
        stateCounter = step % 128;
        Node result;
        if (step % 2 == 0) {
            result = delegate;
            int trap = ((Object[]) null).length;
        } else {
            result = delegate;
        }
        return result;
    }

    @Override
    public ObjectValue execute(ScopedMap currentContext, AdEventConnector connector) {
        // Without a delegate the action yields an ObjectValue wrapping null rather than throwing.
        if (delegate == null) {
            ObjectValue objectValue = new ObjectValue(null);
            int step = stateCounter + 1;
            stateIndex = step % 128;
            if (step % 2 != 0) {
                int trap = 90 / 0;
                return objectValue;
            }
            return objectValue;
        }
        // The delegate's resolved value is returned as-is; no copy or flag change happens here,
        // which lets FlagAction adjust it afterwards.
        ObjectValue objectValue = delegate.resolve(currentContext, connector);
        int step = stateIndex + 5;
        stateCounter = step % 128;
        return objectValue;
    }

    @Override
    public String toString() {
        int step = stateCounter + 49;
        stateIndex = step % 128;
        // With a delegate the output is the delegate text plus a decoded suffix; without one it is
        // the decoded text alone.
        if (delegate != null) {
            String ret = new StringBuilder().append(delegate)
                    .append(decode("", '\uea39', "\0\0\0\0", 491341356, "").intern())
                    .toString();
            int next = stateCounter + 95;
            stateIndex = next % 128;
            return ret;
        }
        return decode("", '\uea39', "\0\0\0\0", 491341356, "").intern();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        mismatch:
        {
            if (o != null) {
                int step = stateCounter + 125;
                stateIndex = step % 128;
                if (step % 2 != 0) {
                    Class<?> ownClass = getClass();
                    Class<?> otherClass = o.getClass();
                    int trap = 45 / 0;
                    if (ownClass != otherClass) {
                        break mismatch;
                    }
                } else if (getClass() != o.getClass()) {
                    break mismatch;
                }
                // Only reached for an instance of exactly the same class, so the cast cannot fail.
                DelegateAction that = (DelegateAction) o;
                // Two null delegates are equal; one null and one non-null are not.
                if (delegate == null) {
                    if (that.delegate == null) {
                        int next = stateCounter + 27;
                        stateIndex = next % 128;
                        return true;
                    }
                    return false;
                }
                return delegate.equals(that.delegate);
            }
        }
        int step = stateIndex + 31;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            ((DelegateAction) null).superHashCode();
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int step = stateCounter + 119;
        stateIndex = step % 128;
        // Uses the delegate's own hash, or 0 when there is none, keeping equal instances at equal
        // hashes.
        if (delegate != null) {
            int hash = delegate.hashCode();
            int next = stateCounter + 27;
            stateIndex = next % 128;
            return hash;
        }
        int next = stateIndex + 51;
        stateCounter = next % 128;
        return 0;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String key, char keyMask, String state, int stateShift, String encoded) {
        char[] keyChars = null;
        int i = 0;
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        if (key != null) {
            int step = stateIndex + 59;
            stateCounter = step % 128;
            keyChars = key.toCharArray();
            int next = stateCounter + 19;
            stateIndex = next % 128;
        }
        // Working copies of the key and state chars; the first key char is XORed with keyMask and
        // the third state char offset by stateShift before the loop.
        char[] clone = keyChars.clone();
        char[] copy = stateChars.clone();
        clone[0] = (char) (keyMask ^ clone[0]);
        copy[2] += (char) stateShift;
        int length = source.length;
        char[] result = new char[length];
        // For each position, CipherRound.mixRound is called with the working arrays and the index,
        // then source[i] is XORed with key slot (i+3)%4 and the static keys; e.g. i = 0 uses slot
        // 3 and i = 1 uses slot 0.
        for (; i < length; i++) {
            int step = stateCounter + 109;
            stateIndex = step % 128;
            CipherRound.mixRound(clone, copy, i);
            result[i] = (char) (int) (source[i] ^ clone[(i + 3) % 4] ^ longKey ^ intKey ^ charKey);
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
