/*
 * Adapts the MediaBrix SDK to NetworkProvider. getName returns a string built by decodeString,
 * getSdkClass returns MediaBrixService, and getCredentials and createAdapter return null. Every
 * method advances the shared static counters seed and state modulo 128, so parity tests depend on
 * which calls came earlier.
 */
package com.dralatec.traceback.ads;

import com.mediabrix.android.service.MediaBrixService;
import com.dralatec.traceback.IAgent;

/**
 * This implements the {@link NetworkProvider} for the MediaBrix ad network.
 * It implements all necessary functions for the agent to function properly.
 */
public final class MediaBrixAdapter implements NetworkProvider {
    private static int state;
    private static int seed = 1;
    /**
     * Passed to StringDecoder.decode and also mixed into each decoded char after the first four.
     */
    private static long cipherKey = -8587042436888433654L;

    @Override
    public final String getName() {
        state = (seed + 29) % 128;
        String name = decodeString("")
                .intern();
        seed = (state + 65) % 128;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        state = (seed + 109) % 128;
        Class<MediaBrixService> sdkClass = MediaBrixService.class;
        state = (seed + 117) % 128;
        return sdkClass;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        seed = (state + 55) % 128;
        int step = seed + 65;
        state = step % 128;
        if (step % 2 != 0) {
            int quotient = 69 / 0;
        }
        return null;
    }

    @Override
    public final AgentBase createAdapter(IAgent callback) {
        seed = (state + 9) % 128;
        state = (seed + 63) % 128;
        return null;
    }

    // The first four decoded chars serve as the key for XOR-ing the rest
    private static String decodeString(String source) {
        char[] input = null;
        if (source != null) {
            seed = (state + 65) % 128;
            input = source.toCharArray();
        }
        // The first four chars of the decoded array act as a key and are cut from the result, so a
        // decoded array of n chars gives a string of n - 4 chars.
        char[] decoded = StringDecoder.decode(cipherKey, input);
        int index = 4;
        while (true) {
            if (index >= decoded.length) {
                return new String(decoded, 4, decoded.length - 4);
            }
            int step = seed + 91;
            state = step % 128;
            // On this branch char i becomes itself XOR key char i % 4 XOR (i - 4) * cipherKey, cut
            // to 16 bits; for example index 5 uses key char 1 and multiplier 1.
            if (step % 2 == 0) {
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
                index++;
                continue;
            }
            decoded[index] = (char) (int) ((decoded[index] | decoded[index / 5]) * ((index >>> 3) + cipherKey));
            index += 116;
        }
    }
}
