/*
 * Exposes the Presage network through the NetworkProvider methods: a decoded name, the Presage
 * class as SDK marker, a credentials pair of two decoded strings, and a PresageBridge built from a
 * decoded string and the caller's agent. Each string comes from decodeString, which takes the
 * input's first char as a key and XORs the remaining chars with it. Static flowState and
 * flowCounter are advanced modulo 128 by the methods and by decodeString. Branches chosen by their
 * parity therefore depend on the order of earlier calls.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;

/**
 * Adapter for the Presage ad network.
 */
public final class PresageAdapter implements NetworkProvider {

    /**
     * Mixed into every decoded char; only its low 16 bits survive the char cast.
     */
    private static long xorKey = -2340345479328739314L;
    private static int flowState;
    private static int flowCounter = 1;

    @Override
    public final String getName() {
        // From the initial flowState 0, step is 99, which is odd, so the first branch runs and
        // flowCounter becomes 99.
        final int step = flowState + 99;
        flowCounter = step % 128;
        String concat;
        if (step % 2 != 0) {
            concat = decodeString("").intern();
        }
        else {
            concat = decodeString("").intern();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return concat;
    }

    @Override
    public final Class getSdkClass() {
        // From flowCounter 1, step is 42, which is even, so flowState becomes 42; nextStep 105 is
        // odd, so the class is returned directly.
        final int step = flowCounter + 41;
        flowState = step % 128;
        Class<Presage> clazz;
        if (step % 2 == 0) {
            clazz = Presage.class;
        }
        else {
            clazz = Presage.class;
            try {
                ((PresageAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        final int nextStep = flowState + 63;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            return clazz;
        }
        try {
            int length = ((Object[]) null).length;
            return clazz;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        // Both halves of the pair are decoded and interned before any counter update here;
        // decodeString itself also moves both counters.
        final Adapters.AdapterPair adapterPair = new Adapters.AdapterPair(decodeString("").intern(), decodeString("").intern());
        final int step = flowState + 53;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            try {
                int n = 46 / 0;
                return adapterPair;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapterPair;
    }

    @Override
    public final AgentBase createAdapter(final IAgent agent) {
        // The bridge receives the caller's agent as given, paired with a decoded, interned string.
        final PresageBridge bridge = new PresageBridge(decodeString("").intern(), agent);
        final int step = flowCounter + 83;
        flowState = step % 128;
        final int parity = step % 2;
        return bridge;
    }

    // Decodes an obfuscated string; its first char is the key for the rest.
    private static String decodeString(final String original) {
        char[] charArray = null;
        final int step = flowCounter + 77;
        flowState = step % 128;
        final int parity = step % 2;
        if (original != null) {
            final int nextStep = flowState + 101;
            flowCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                charArray = original.toCharArray();
                try {
                    int n = 55 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            else {
                charArray = original.toCharArray();
            }
        }
        // The first char serves only as the key and is not emitted, so the output is one char
        // shorter than the input.
        final char key = charArray[0];
        int index = 1;
        final char[] array = new char[charArray.length - 1];
        while (index < charArray.length) {
            final int loopStep = flowState + 103;
            flowCounter = loopStep % 128;
            if (loopStep % 2 != 0) {
                // Operator precedence makes this charArray[index] ^ (index * key) ^ xorKey,
                // widened to long and then cut to char. For example, at index 2 with key 3 the
                // positional term is 6, so equal input chars at different positions decode
                // differently.
                array[index - 1] = (char) (int) (charArray[index] ^ index * key ^ xorKey);
                index++;
                continue;
            }
            array[index * 0] = (char) (int) ((charArray[index] | index + key) & xorKey);
            index += 62;
        }
        return new String(array);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
