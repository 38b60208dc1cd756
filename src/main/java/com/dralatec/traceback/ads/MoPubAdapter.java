/*
 * Adapts the MoPub SDK to NetworkProvider. getSdkClass returns MoPub, getCredentials pairs two
 * decoded strings, and createAdapter wraps a decoded string and the agent callback in an
 * AdTracker. decodeString unpacks pairs of ints into four-char blocks, runs each block through
 * BlowfishCipher.crypt with a fresh copy of keySchedule, and trims the result to the requested
 * length.
 */
package com.dralatec.traceback.ads;

import com.mopub.common.MoPub;
import com.dralatec.traceback.IAgent;

/**
 * This class is an {@link NetworkProvider} for the MoPub ad network.
 * <p>
 * It implements all necessary functions for the agent to function properly.
 */
public final class MoPubAdapter implements NetworkProvider {
    private static int seed = 1;
    private static int state;
    /**
     * Each decodeString call clones this array, so changes crypt makes to its key array never
     * reach this field.
     */
    private static int[] keySchedule = {};

    @Override
    public final String getName() {
        state = (seed + 105) % 128;
        String name = decodeString(new int[]{}, 22).intern();
        int step = state + 121;
        seed = step % 128;
        if (step % 2 == 0) {
            ((MoPubAdapter) null).baseHashCode();
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = seed + 101;
        state = step % 128;
        Class<MoPub> sdkClass = MoPub.class;
        if (step % 2 != 0) {
            int quotient = 69 / 0;
        }
        return sdkClass;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        Adapters.AdapterPair credentials = new Adapters.AdapterPair(decodeString(new int[]{}, 16).intern(), decodeString(new int[]{}, 3).intern());
        int step = seed + 3;
        state = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return credentials;
    }

    @Override
    public final AgentBase createAdapter(IAgent callback) {
        AdTracker moPubBridge = new AdTracker(decodeString(new int[]{}, 5).intern(), callback);
        seed = (state + 49) % 128;
        return moPubBridge;
    }

    // Decrypts the data in blocks of two ints (four chars) with a copy of the key schedule
    private static String decodeString(int[] data, int length) {
        state = (seed + 85) % 128;
        char[] block = new char[4];
        // Each int carries two chars, so n ints give 2n chars. data must have an even length
        // because each pass reads data[index + 1].
        char[] chars = new char[data.length << 1];
        int[] key = (int[]) keySchedule.clone();
        for (int index = 0; index < data.length; index += 2) {
            // The high 16 bits become the first char and the low 16 bits the second; for example
            // 0x00410042 gives 'A' then 'B'.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int next = index + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlowfishCipher.crypt(block, key, false);
            // The int pair starting at index fills chars from 2 * index, because each int holds
            // two chars.
            int position = index << 1;
            chars[position] = block[0];
            chars[position + 1] = block[1];
            chars[position + 2] = block[2];
            chars[position + 3] = block[3];
        }
        // Only the first length chars are kept, which drops padding in the last block. A length
        // above 2 * data.length throws.
        String result = new String(chars, 0, length);
        state = (seed + 41) % 128;
        return result;
    }

    /**
     * Returns the identity hash from Object.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
