/*
 * Supplies the Heyzap network's name, its SDK class, a pair of credential strings and a bridge
 * bound to the agent. Each string is produced by decodeString, which runs pairs of ints from an
 * array through BlowfishCipher with a static key. Each method also advances the static counters
 * seed and cursor, so one call changes the branch the next call takes.
 */
package com.dralatec.traceback.ads;

import com.heyzap.sdk.ads.HeyzapAds;
import com.dralatec.traceback.IAgent;

/**
 * A provider for Heyzap Ads.
 */
public final class HeyzapProvider implements com.dralatec.traceback.ads.NetworkProvider {

    @Override public final String getName() {
        int step = cursor + 105;
        seed = step % 128;
        int[] data = {};
        String name = decodeString(data, 28).intern();
        step = cursor + 111;
        seed = step % 128;
        return name;
    }

    @Override public final Class getSdkClass() {
        int step = cursor + 51;
        seed = step % 128;
        Class<HeyzapAds> sdkClass;
        if (step % 2 == 0) {
            sdkClass = HeyzapAds.class;
            ((HeyzapProvider) null).superHashCode();
        } else {
            sdkClass = HeyzapAds.class;
        }
        return sdkClass;
    }

    @Override public final Adapters.AdapterPair getCredentials() {
        int[] first = {};
        int[] second = {};
        // Both parts of the credential pair are decoded strings, taken from separate arrays and
        // cut to separate lengths.
        Adapters.AdapterPair pair = new Adapters.AdapterPair(decodeString(first, 22).intern(), decodeString(second, 3).intern());
        int step = cursor + 77;
        seed = step % 128;
        return pair;
    }

    @Override public final AgentBase createAdapter(final IAgent agent) {
        int[] data = {};
        // The bridge gets a decoded name together with the agent passed in.
        HeyzapAdsBridge.InneractiveBridge bridge = new HeyzapAdsBridge.InneractiveBridge(decodeString(data, 10).intern(), agent);
        int step = seed + 81;
        cursor = step % 128;
        if (step % 2 != 0) {
            ((HeyzapProvider) null).superHashCode();
        }
        return bridge;
    }


    // Rolling counters; their parity picks the branch taken in each method.
    private static int seed = 1;
    private static int[] key = {};
    private static int cursor;

    // Each pair of ints holds four chars, which are deciphered with the key.
    private static String decodeString(final int[] data, final int length) {
        // Each int yields two chars, its high 16 bits and then its low 16 bits, so text is twice
        // as long as data, and data is read in pairs to fill the four-char buffer.
        char[] text = new char[data.length << 1];
        char[] buffer = new char[4];
        // The cipher works on a copy of the static key array, never on the array itself.
        int[] vector = key.clone();
        int step = cursor + 99;
        seed = step % 128;
        for (int i = 0; i < data.length; i += 2) {
            step = cursor + 101;
            seed = step % 128;
            buffer[0] = (char) (data[i] >> 16);
            buffer[1] = (char) (data[i]);
            buffer[2] = (char) (data[i + 1] >> 16);
            buffer[3] = (char) (data[i + 1]);
            BlowfishCipher.crypt(buffer, vector, false);
            // Pair i fills chars i*2 through i*2+3; for example, i = 2 writes positions 4 to 7.
            text[0 + (i << 1)] = buffer[0];
            text[1 + (i << 1)] = buffer[1];
            text[2 + (i << 1)] = buffer[2];
            text[3 + (i << 1)] = buffer[3];
            step = seed + 121;
            cursor = step % 128;
        }
        // Only the first length chars are kept, which drops any chars left over in the last
        // four-char block.
        return new String(text, 0, length);
    }

    /**
     * Returns Object's identity hash code.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
