package com.dralatec.traceback.ads;

import com.fyber.Fyber;
import com.dralatec.traceback.IAgent;

public final class FyberProvider implements com.dralatec.traceback.ads.NetworkProvider {

    /**
     * Retrieves the name of the provider.
     *
     * @return the name of the provider.
     */
    @Override
    public final String getName() {
        int step = seed + 17;
        cursor = step % 128;
        String name = decodeString(234, 15, false, 1, "").intern();
        step = seed + 21;
        cursor = step % 128;
        return name;
    }

    /**
     * Retrieves the class of the SDK.
     *
     * @return the class of the SDK.
     */
    @Override
    public final Class getSdkClass() {
        int step = seed + 37;
        cursor = step % 128;
        Class<Fyber> sdkClass = Fyber.class;
        step = cursor + 41;
        seed = step % 128;
        if (step % 2 == 0) {
            ((FyberProvider) null).superHashCode();
        }
        return sdkClass;
    }

    /**
     * Retrieves a set of provider credentials.
     *
     * @return a set of provider credentials.
     */
    @Override
    public final Adapters.AdapterPair getCredentials() {
        Adapters.AdapterPair pair = new Adapters.AdapterPair(decodeString(242, 16, true, 2, "").intern(), decodeString(185, 3, false, 3, "").intern());
        int step = cursor + 77;
        seed = step % 128;
        return pair;
    }

    /**
     * Generates an adapter for the specified agent.
     *
     * @param agent the agent for which the adapter is to be created.
     * @return an adapter for the specified agent.
     */
    @Override
    public final AgentBase createAdapter(final IAgent agent) {
        FyberBridge bridge = new FyberBridge(decodeString(245, 5, false, 2, "").intern(), agent);
        int step = cursor + 65;
        seed = step % 128;
        return bridge;
    }

    /**
     * Decodes an encoded string.
     *
     * @param balance the amount added to each source character.
     * @param length  the length of the decoded string.
     * @param reverse whether the decoded characters are reversed.
     * @param shift   the number of characters the result is rotated by.
     * @param source  the source to use for decoding.
     * @return the decoded string.
     */
    private static String decodeString(final int balance, final int length, final boolean reverse, final int shift, final String source) {
        int step = seed + 9;
        cursor = step % 128;
        final char[] result = ((source != null)
                ? source.toCharArray()
                : null);
        char[] target = new char[length];
        for (int index = 0; index < length; ++index) {
            step = seed + 75;
            cursor = step % 128;
            target[index] = (char) (result[index] + balance);
            target[index] -= offset;
        }
        if (shift > 0) {
            step = cursor + 69;
            seed = step % 128;
            char[] buffer = new char[length];
            System.arraycopy(target, 0, buffer, 0, buffer.length);
            System.arraycopy(buffer, 0, target, length - shift, shift);
            System.arraycopy(buffer, shift, target, 0, length - shift);
        }
        if (reverse) {
            char[] buffer = new char[length];
            for (int index = 0; index < length; ++index)
                buffer[index] = target[length - index - 1];
            target = buffer;
        }
        String decoded = new String(target);
        step = cursor + 73;
        seed = step % 128;
        return decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }


    // Rolling counters (seed, cursor); their parity picks the branch taken in each method.
    private static int seed = 1, offset = 138;
    private static int cursor;
}
