/*
 * Adapts the Rfm SDK to NetworkProvider. getName decodes a 21-char name, getSdkClass returns
 * AdManager, and getCredentials and createAdapter return null. decodeString splits each pair of
 * ints into four chars, passes them through BlowfishCipher.crypt with a cloned keySchedule, and
 * keeps the first length chars.
 */
package com.dralatec.traceback.ads;

import com.rfm.sdk.AdManager;
import com.dralatec.traceback.IAgent;

/**
 * This class is an {@link NetworkProvider} for the Rfm ad network.
 * <p>
 * It implements all necessary functions for the agent to function properly.
 */
public final class RfmAdapter implements NetworkProvider {
    private static int state;
    private static int seed = 1;
    /**
     * Key material for BlowfishCipher.crypt. It is cloned on every decode, so this array is never
     * passed to crypt.
     */
    private static int[] keySchedule = {};

    @Override
    public final String getName() {
        state = (seed + 35) % 128;
        // A 21-char result needs at least 12 ints, because ints are read in pairs that give four
        // chars each. 12 ints yield 24 chars, and the last 3 are dropped.
        String name = decodeString(new int[]{}, 21).intern();
        int step = seed + 33;
        state = step % 128;
        if (step % 2 != 0) {
            int quotient = 65 / 0;
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        seed = (state + 115) % 128;
        Class<AdManager> sdkClass = AdManager.class;
        state = (seed + 85) % 128;
        return sdkClass;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        state = (seed + 19) % 128;
        state = (seed + 33) % 128;
        return null;
    }

    @Override
    public final AgentBase createAdapter(IAgent callback) {
        state = (seed + 93) % 128;
        state = (seed + 27) % 128;
        return null;
    }

    // Decrypts the data in blocks of two ints (four chars) with a copy of the key schedule
    private static String decodeString(int[] data, int length) {
        seed = (state + 89) % 128;
        char[] block = new char[4];
        char[] chars = new char[data.length << 1];
        // The clone gives every call the same starting key, whatever crypt does to its array.
        int[] key = (int[]) keySchedule.clone();
        for (int index = 0; index < data.length; index += 2) {
            state = (seed + 33) % 128;
            // The high and low 16 bits of each int become two consecutive chars; for example
            // 0x00410042 gives 'A' then 'B'.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int next = index + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlowfishCipher.crypt(block, key, false);
            int position = index << 1;
            chars[position] = block[0];
            chars[position + 1] = block[1];
            chars[position + 2] = block[2];
            chars[position + 3] = block[3];
        }
        // Trims padding from the last block. A length above 2 * data.length throws.
        return new String(chars, 0, length);
    }
}
