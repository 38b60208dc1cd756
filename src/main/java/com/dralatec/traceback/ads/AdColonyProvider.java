/*
 * Describes one ad network to the rest of the ads package through NetworkProvider: a display name,
 * the AdColony class, a credential pair, and an AdColonyBridge bound to a given agent. Every
 * string it hands out comes from decode, which deciphers int arrays with BlowfishCipher against a
 * copy of the static table. The static fields seed and state are shared by all methods, and each
 * method rewrites at least one of them as a value below 128.
 */
package com.dralatec.traceback.ads;

import com.adcolony.sdk.AdColony;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.ads.Adapters.AdapterPair;

public final class AdColonyProvider implements NetworkProvider {

    /**
     * Key material for BlowfishCipher. decode clones it on each call, so whatever the cipher does
     * to its argument stays off this shared array.
     */
    private static int[] table;
    private static int seed;
    private static int state;

    static {
        seed = 1;
        state = 0;
        table = new int[] {};
    }

    /**
     * The parity of state + 49 picks both the input array and the result length. For example,
     * state 0 gives 49, which is odd, so length 25 is used and seed becomes 49.
     */
    @Override public final String getName() {
        int step = state + 49;
        seed = step % 128;
        int[] encrypted;
        int length;
        if (step % 2 != 0) {
            encrypted = new int[]{};
            length = 25;
        } else {
            encrypted = new int[]{};
            length = 5;
        }
        // intern returns the pooled canonical instance, so equal names from repeated calls are the
        // same String object.
        return decode(encrypted, length).intern();
    }

    @Override public final Class getSdkClass() {
        int step = seed + 37;
        state = step % 128;
        int parity = step % 2;
        Class<AdColony> c = AdColony.class;
        int next = state + 19;
        seed = next % 128;
        if (next % 2 != 0) {
            return c;
        }
        int trap = 97 / 0;
        return c;
    }

    /**
     * Both credential strings are deciphered (lengths 19 and 3) and interned before being wrapped
     * in the AdapterPair.
     */
    @Override public final AdapterPair getCredentials() {
        AdapterPair pair = new AdapterPair(
                decode(new int[]{}, 19).intern(),
                decode(new int[]{}, 3).intern());
        int step = state + 15;
        seed = step % 128;
        if (step % 2 == 0) {
            // always throws a NullPointerException
            ((AdColonyProvider) null).hashCode();
            return pair;
        }
        return pair;
    }

    /**
     * The bridge receives an eight-character deciphered string along with the caller's agent, and
     * is returned as this network's AgentBase.
     */
    @Override public final AgentBase createAdapter(IAgent agent) {
        AdColonyBridge bridge = new AdColonyBridge(
                decode(new int[]{}, 8).intern(), agent);
        int step = state + 75;
        seed = step % 128;
        int parity = step % 2;
        return bridge;
    }

    /**
     * Deciphers each pair of ints into four chars. Each int is split into its high and low 16
     * bits, the four halves go through BlowfishCipher.crypt with false as the mode flag, and the
     * output is appended in order. Two ints therefore yield four chars, so result is twice as long
     * as encrypted, and length keeps only the first length chars. encrypted needs an even element
     * count, because i + 1 is read on every round.
     */
    private static String decode(int[] encrypted, int length) {
        char[] data;
        data = new char[4];
        char[] result;

        result = new char[encrypted.length << 1];

        int[] session = table.clone();
        int step = state + 69;
        seed = step % 128;
        if (step % 2 == 0) {}
        int j = 0x0;
        for (int i = 0; i < encrypted.length; i += 2) {
            int inner = state + 9;
            seed = inner % 128;
            int parity = inner % 2;
            // Casting to char keeps the low 16 bits, so shifting right by 16 first extracts the
            // upper half.
            data[0] = (char) (encrypted[i] >> 16);
            data[1] = (char) (encrypted[i]);
            data[2] = (char) (encrypted[i + 1] >> 16);
            data[3] = (char) (encrypted[i + 1]);
            BlowfishCipher.crypt(data, session, false);
            result[j++] = data[0];
            result[j++] = data[1];
            result[j++] = data[2];
            result[j++] = data[3];
        }
        return new String(result, 0x0, length);
    }
}
