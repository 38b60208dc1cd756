/*
 * Node that names a value and evaluates by looking that name up with get2 on the scope map,
 * wrapping the result in an ObjectValue. If the lookup throws, it logs the error with the node's
 * text and describe() and evaluates to an ObjectValue holding null. Equality and hashing go by the
 * stored name.
 */
package com.dralatec.traceback.ads;

public final class StringReference extends Node {
    // Parameters of the string decoder
    private static long longKey;
    /**
     * longKey and charKey get no initialiser here, so they start at 0.
     */
    private static char charKey;
    private static int intKey = 13216155;
    private String value;

    public StringReference(String value, SourcePosition context) {
        super(context);
        this.value = StringPool.intern(value);
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final ObjectValue evaluate(ScopedMap callTarget, AdEventConnector bridgeContext) {
        try {
            return new ObjectValue(callTarget.get2(value));
        } catch (Exception e) {
            // The log message is a decoded prefix, then this node's text (its name, via toString),
            // then describe().
            LogHelper.logError(bridgeContext.getLogTag(), decode("", (char) 6263, "\0\0\0\0", 0, "").intern() + this + describe(), e);
            return new ObjectValue(null);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        @SuppressWarnings("ConstantConditions")
        StringReference that = (StringReference) o;

        return value.equals(that.value);

    }

    @Override
    public final int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return value;
    }

    // Decodes an obfuscated string literal with a key stream.
    private static String decode(String keyString, char keyMask, String counterString, int counterOffset, String encoded) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        char[] counter = counterString != null ? counterString.toCharArray() : null;
        // key and state are working copies that the steps below and mixRound change in place.
        char[] key = (keyString != null ? keyString.toCharArray() : null).clone();
        char[] state = counter.clone();
        // Before any round, key[0] is XORed with keyMask and state[2] is advanced by
        // counterOffset.
        key[0] = (char) (keyMask ^ key[0]);
        state[2] += (char) counterOffset;
        int length = input.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            CipherRound.mixRound(key, state, i);
            // Each position first runs mixRound, then XORs the input char with key[(i + 3) % 4]
            // and the three static keys: i = 0 uses key[3], i = 1 key[0], i = 5 key[0]. The XOR
            // with longKey widens to long, and the cast keeps the low 16 bits.
            result[i] = (char) (int) (input[i] ^ key[(i + 3) % 4] ^ longKey ^ intKey ^ charKey);
        }
        return new String(result);
    }
}
