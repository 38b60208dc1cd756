/*
 * Supplies the Chartboost entry of the ad layer through NetworkProvider: a name, the SDK class, a
 * pair of credential strings and an adapter bound to an agent. Every string is rebuilt on each
 * call by decodeString from slices of the static key table, and each method also moves the static
 * seed and cursor counters that later calls read.
 */
package com.dralatec.traceback.ads;

import com.chartboost.sdk.Chartboost;
import com.dralatec.traceback.IAgent;

public final class ChartboostProvider implements NetworkProvider {

    @Override public final String getName() {
        int step = seed + 21;
        cursor = step % 128;
        // The parity of step picks the length, so the name depends on call history: with the
        // initial seed of 1, step is 22, which is even, so 29 chars are read from offset 0.
        return decodeString(0, step % 2 != 0 ? 4 : 29, (char) 0).intern();
    }

    @Override public final Class getSdkClass() {
        int step = cursor + 81;
        seed = step % 128;
        Class<Chartboost> sdkClass;
        if (step % 2 != 0) {
            sdkClass = Chartboost.class;
        } else {
            sdkClass = Chartboost.class;
            int quotient = 13 / 0;
        }
        step = cursor + 89;
        seed = step % 128;
        return sdkClass;
    }

    @Override public final Adapters.AdapterPair getCredentials() {
        // The two credential strings come from adjacent windows of the key: 21 chars from offset
        // 29 end at 50, where the 3-char second string starts.
        Adapters.AdapterPair pair = new Adapters.AdapterPair(decodeString(29, 21, (char) 0).intern(), decodeString(50, 3, (char) 0).intern());
        int step = cursor + 125;
        seed = step % 128;
        return pair;
    }

    @Override public final AgentBase createAdapter(final IAgent agent) {
        // The adapter's string is the next window of the key, 10 chars from offset 53.
        ChartboostAdapter adapter = new ChartboostAdapter(decodeString(53, 10, (char) 0).intern(), agent);
        int step = seed + 37;
        cursor = step % 128;
        if (step % 2 != 0) {
            int quotient = 69 / 0;
        }
        return adapter;
    }


    // Rolling counters; their parity picks the branch taken in each method.
    private static int seed = 1;
    private static char[] key = {};
    /**
     * Multiplied by the char index; after the cast to char only the low 16 bits of the product
     * take effect.
     */
    private static long mask = -3359874361797879279L;
    private static int cursor;

    /**
     * Each output char is key[offset + i] XOR (i * mask) XOR salt, cut to 16 bits, so at i = 0 it
     * is just key[offset] ^ salt; offset + length must not pass the end of key, or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(final int offset, final int length, final char salt) {
        int step = cursor + 109;
        seed = step % 128;
        char[] value = new char[length];
        for (int i = 0; i < length; i++) {
            step = seed + 71;
            cursor = step % 128;
            value[i] = (char) (key[offset + i] ^ (i * mask) ^ salt);
        }
        return new String(value);
    }
}
