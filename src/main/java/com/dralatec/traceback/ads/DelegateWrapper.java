/*
 * Node that holds one other node and evaluates to whatever that node resolves to, passing the same
 * scope map and connector straight through. Equality and hashing go by the wrapped node alone, and
 * the text form wraps the delegate's text between two decoded strings.
 */
package com.dralatec.traceback.ads;

public final class DelegateWrapper extends Node {
    // Cipher parameters of the string decoder
    private static char key0 = '\uf419';
    private static char key1 = '\u4617';
    private static char key2 = '\u1386';
    private static char key3 = '\udb44';
    private Node delegate;

    public DelegateWrapper(Node delegate, SourcePosition context) {
        super(context);
        this.delegate = delegate;
    }

    @Override
    public final ObjectValue evaluate(ScopedMap callTarget, AdEventConnector bridgeContext) {
        // Adds no logic of its own: both arguments go unchanged to the delegate's resolve.
        return delegate.resolve(callTarget, bridgeContext);
    }

    @Override
    public final String toString() {
        return decode("").intern() + delegate + decode("").intern();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        @SuppressWarnings("ConstantConditions")
        DelegateWrapper that = (DelegateWrapper) o;

        return delegate != null ? delegate.equals(that.delegate) : that.delegate == null;

    }

    @Override
    public final int hashCode() {
        return delegate != null ? delegate.hashCode() : 0;
    }

    // Decodes an obfuscated string literal; the first decoded char holds the length.
    private static String decode(String encoded) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // Input is decrypted in two-char blocks, so its length must be even; an odd length would
        // read past the end at input[i + 1].
        char[] result = new char[input.length];
        char[] block = new char[2];
        for (int i = 0; i < input.length; i += 2) {
            block[0] = input[i];
            block[1] = input[i + 1];
            CipherHelper.decrypt(block, key1, key0, key3, key2);
            result[i] = block[0];
            result[i + 1] = block[1];
        }
        // Skips the length char and takes that many chars after it, so if result[0] is 3,
        // result[1] to result[3] form the string.
        return new String(result, 1, result[0]);
    }
}
