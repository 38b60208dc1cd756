/*
 * Adapts the Mintegral SDK to NetworkProvider. getSdkClass returns MIntegralSDK, getCredentials
 * pairs two decoded strings, and createAdapter wraps a decoded string and the agent callback in an
 * InterstitialTracker. Every string comes from decodeString, which shifts, rotates and optionally
 * reverses chars. The static seed and state counters are shared and advanced by each method, so
 * the branch getName takes depends on earlier calls.
 */
package com.dralatec.traceback.ads;

import com.mintegral.msdk.MIntegralSDK;
import com.dralatec.traceback.IAgent;

/**
 * This class is an {@link NetworkProvider} for the Mintegral ad network.
 * <p>
 * It implements all necessary functions for the agent to function properly.
 */
public final class MintegralAdapter implements NetworkProvider {
    /**
     * Subtracted after the offset is added, so a char c decoded with offset o becomes c + o - 115.
     */
    private static int charOffset = 115;
    private static int seed = 1;
    private static int state;

    @Override
    public final String getName() {
        int step = state + 123;
        seed = step % 128;
        int base;
        int length;
        int flag;
        // The parity of step chooses one of two parameter sets for decodeString, and step comes
        // from state left by earlier calls.
        if (step % 2 == 0) {
            base = 30389;
            length = 3;
            flag = 0;
        } else {
            base = 211;
            length = 31;
            flag = 1;
        }
        return decodeString(base, length, flag != 0, flag,
                "")
                .intern();
    }

    @Override
    public final Class getSdkClass() {
        state = (seed + 109) % 128;
        Class<MIntegralSDK> sdkClass = MIntegralSDK.class;
        seed = (state + 83) % 128;
        return sdkClass;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        // The first string uses rotation 20 with length 20, so split is 0 and the rotate step
        // leaves the order unchanged before the reversal.
        Adapters.AdapterPair credentials = new Adapters.AdapterPair(decodeString(219, 20, true, 20,
                "")
                .intern(), decodeString(162, 3, true, 2, "").intern());
        int step = seed + 29;
        state = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return credentials;
    }

    @Override
    public final AgentBase createAdapter(IAgent callback) {
        InterstitialTracker interstitialTracker = new InterstitialTracker(decodeString(222, 9, false, 2, "").intern(), callback);
        int step = state + 121;
        seed = step % 128;
        if (step % 2 == 0) {
            ((MintegralAdapter) null).baseHashCode();
        }
        return interstitialTracker;
    }

    // Shifts each char, rotates the result left by the given amount and optionally reverses it
    private static String decodeString(int offset, int length, boolean reverse, int rotation, String source) {
        char[] input = null;
        if (source != null) {
            int step = state + 65;
            seed = step % 128;
            input = source.toCharArray();
            if (step % 2 == 0) {
                int quotient = 75 / 0;
            }
        }
        // The output holds exactly length chars, so source must have at least length chars.
        char[] output = new char[length];
        int index = 0;
        while (index < length) {
            state = (seed + 29) % 128;
            // Each char is shifted by offset - charOffset with 16-bit wraparound; with offset 219,
            // 'a' (97) gives 97 + 219 - 115 = 201.
            output[index] = (char) (input[index] + offset);
            output[index] -= charOffset;
            index++;
            state = (seed + 81) % 128;
        }
        // Rotates left by rotation: with length 5 and rotation 2, split is 3 and "abcde" becomes
        // "cdeab". A rotation larger than length makes arraycopy throw.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, output, split, rotation);
            System.arraycopy(copy, rotation, output, 0, split);
        }
        char[] result;
        // When reverse is set, the rotated chars are copied back to front into a new array, so
        // "cdeab" becomes "baedc".
        if (reverse) {
            result = new char[length];
            int position = 0;
            while (position < length) {
                int step = seed + 85;
                state = step % 128;
                if (step % 2 != 0) {
                    result[position] = output[length % position * 1];
                    position += 77;
                    continue;
                }
                result[position] = output[length - position - 1];
                position++;
            }
        } else {
            result = output;
        }
        return new String(result);
    }

    /**
     * Returns the identity hash from Object, because the class extends nothing else.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
