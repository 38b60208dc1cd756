/*
 * Supplies the Fuse entry of the ad layer through NetworkProvider. Only getName and getSdkClass
 * yield values. getCredentials and createAdapter return null, so callers must cope with no
 * credentials and no adapter. The name is rebuilt from the static key with the same XOR scheme as
 * the other providers, here with a nonzero salt.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.FuseSDK;

public final class FuseProvider implements NetworkProvider {

    @Override public final String getName() {
        int step = seed + 117;
        cursor = step % 128;
        // The name takes 29 chars from the start of the key, and the salt is XORed into every one
        // of them.
        String name = decodeString(0, 29, '\u96bb').intern();
        step = cursor + 81;
        seed = step % 128;
        if (step % 2 == 0) {
            int quotient = 48 / 0;
        }
        return name;
    }

    @Override public final Class getSdkClass() {
        int step = cursor + 1;
        seed = step % 128;
        Class<FuseSDK> sdkClass = FuseSDK.class;
        step = cursor + 1;
        seed = step % 128;
        return sdkClass;
    }

    @Override public final Adapters.AdapterPair getCredentials() {
        int step = cursor + 97;
        seed = step % 128;
        if (step % 2 == 0) {
            int quotient = 24 / 0;
        }
        step = cursor + 73;
        seed = step % 128;
        // There are no credentials for this network, and null is returned.
        return null;
    }

    @Override public final AgentBase createAdapter(final IAgent agent) {
        int step = seed + 37;
        cursor = step % 128;
        step = seed + 65;
        cursor = step % 128;
        // No adapter is created for the agent; callers receive null.
        return null;
    }


    // Rolling counters; their parity picks the branch taken in each method.
    private static int seed = 1;
    private static char[] key = {};
    private static long mask = 8659484116189723657L;
    private static int cursor;

    /**
     * Each char is key[offset + i] XOR (i * mask) XOR salt, cut to 16 bits; the counters are
     * updated once more after the loop.
     */
    private static String decodeString(final int offset, final int length, final char salt) {
        char[] value = new char[length];
        for (int i = 0; i < length; i++) {
            int step = seed + 119;
            cursor = step % 128;
            value[i] = (char) (key[offset + i] ^ (i * mask) ^ salt);
        }
        String result = new String(value);
        int step = cursor + 53;
        seed = step % 128;
        return result;
    }
}
