/*
 * Supplies the Flurry entry of the ad layer through NetworkProvider. Each string is kept as an int
 * array, two ints for every four chars, and decodeString runs each block through
 * BlowfishCipher.crypt with a copy of the static key, then cuts the text to the length the caller
 * asks for. The static seed and cursor counters move on every call, and their parity picks between
 * the branches.
 */
package com.dralatec.traceback.ads;

import com.flurry.android.FlurryAgent;
import com.dralatec.traceback.IAgent;

public final class FlurryProvider implements NetworkProvider {

    @Override public final String getName() {
        int step = seed + 109;
        cursor = step % 128;
        int[] data;
        int length;
        if (step % 2 != 0) {
            data = new int[]{};
            length = 9;
        } else {
            data = new int[]{};
            length = 30;
        }
        // Only the first length chars of the deciphered text are kept, so the chosen length is
        // what sets the name's size.
        return decodeString(data, length).intern();
    }

    @Override public final Class getSdkClass() {
        int step = seed + 81;
        cursor = step % 128;
        Class<FlurryAgent> sdkClass;
        if (step % 2 == 0) {
            sdkClass = FlurryAgent.class;
        } else {
            sdkClass = FlurryAgent.class;
            ((FlurryProvider) null).superHashCode();
        }
        step = seed + 45;
        cursor = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return sdkClass;
    }

    @Override public final Adapters.AdapterPair getCredentials() {
        int[] first = {};
        int[] second = {};
        // The credential pair is two deciphered strings of 17 and 3 chars.
        Adapters.AdapterPair pair = new Adapters.AdapterPair(decodeString(first, 17).intern(), decodeString(second, 3).intern());
        int step = cursor + 125;
        seed = step % 128;
        return pair;
    }

    @Override public final AgentBase createAdapter(final IAgent agent) {
        final int[] data = {};
        // The adapter is built with a 6-char deciphered string and the caller's agent.
        FlurryAdapter adapter = new FlurryAdapter(decodeString(data, 6).intern(), agent);
        int step = cursor + 49;
        seed = step % 128;
        if (step % 2 == 0) {
            ((FlurryProvider) null).superHashCode();
        }
        return adapter;
    }


    // Rolling counters; their parity picks the branch taken in each method.
    private static int seed = 1;
    private static int[] key = {};
    private static int cursor;

    // Each pair of ints holds four chars, which are deciphered with the key.
    private static String decodeString(final int[] data, final int length) {
        int step = seed + 117;
        cursor = step % 128;
        char[] buffer;
        int textLength;
        // In this branch text holds two chars per int: each pair of ints fills four slots starting
        // at i * 2, so 4 ints yield 8 chars.
        if (step % 2 == 0) {
            buffer = new char[4];
            textLength = data.length << 1;
        } else {
            buffer = new char[5];
            textLength = data.length >> 0;
        }
        char[] text = new char[textLength];
        // crypt gets a copy, so nothing it does to the vector reaches the shared static key.
        int[] vector = key.clone();
        // The loop reads data[i + 1], so data must hold an even number of ints.
        for (int i = 0; i < data.length; i += 2) {
            // The high 16 bits of each int become one char and the low 16 bits the next.
            buffer[0] = (char) (data[i] >> 16);
            buffer[1] = (char) (data[i]);
            buffer[2] = (char) (data[i + 1] >> 16);
            buffer[3] = (char) (data[i + 1]);
            BlowfishCipher.crypt(buffer, vector, false);
            text[0 + (i << 1)] = buffer[0];
            text[1 + (i << 1)] = buffer[1];
            text[2 + (i << 1)] = buffer[2];
            text[3 + (i << 1)] = buffer[3];
        }
        // Padding past the wanted length is dropped: 17 chars need 5 blocks, which is 10 ints and
        // 20 chars, and the last 3 are cut off.
        String result = new String(text, 0, length);
        step = seed + 121;
        cursor = step % 128;
        return result;
    }

    /**
     * Gives the Object hash code for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
