/*
 * Describes the AppTracker ad network to the provider layer. getName returns a string produced by
 * the private decoder, and getSdkClass returns the AppTracker SDK class. getCredentials and
 * createAdapter both return null, so this network supplies no credential pair and no agent
 * adapter. Every method also moves the two static counters that the class shares.
 */
package com.dralatec.traceback.ads;

import com.apptracker.android.track.AppTracker;
import com.dralatec.traceback.IAgent;

public final class AppTrackerAdapter implements NetworkProvider {
    /**
     * flowState and flowCounter belong to the class, not an instance, and every update stores a
     * sum modulo 128, which keeps both within 0 to 127.
     */
    private static int flowState;
    private static int flowCounter = 1;
    /**
     * The same long is passed to StringDecoder.decode and is also multiplied into the per-index
     * mask in decodeString.
     */
    private static long cipherKey = 3970277328231935457L;

    @Override
    public final String getName() {
        // Example: with flowState at 0 the step is 71, so flowCounter becomes 71 and the parity is
        // 1.
        int step = flowState + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        // intern returns the pooled canonical instance, so repeated calls give back the same
        // String object.
        String name = decodeString("")
                .intern();
        int nextStep = flowCounter + 49;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = flowState + 101;
        flowCounter = step % 128;
        Class<AppTracker> sdkClass;
        if ((step % 2 == 0 ? 67 : 91) != 67) {
            sdkClass = AppTracker.class;
        } else {
            sdkClass = AppTracker.class;
            try {
                ((AppTrackerAdapter) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkClass;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        int step = flowCounter + 83;
        flowState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 0) {
            try {
                int trap = 43 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    @Override
    public final AgentBase createAdapter(final IAgent pAgent) {
        int step = flowState + 87;
        flowCounter = step % 128;
        int parity = step % 2;
        int nextStep = flowState + 63;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return null;
    }

    // The first four decoded chars are the key for the rest of the string.
    private static String decodeString(String source) {
        Object chars = source;
        int step = flowState + 69;
        flowCounter = step % 128;
        convert: {
            if (step % 2 == 0) {
                try {
                    ((AppTrackerAdapter) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
                if (source == null) {
                    break convert;
                }
            } else if ((source != null ? 1 : 0) != 1) {
                break convert;
            }
            int next = flowCounter + 31;
            flowState = next % 128;
            if (next % 2 != 0) {
                chars = source.toCharArray();
                try {
                    ((AppTrackerAdapter) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                chars = source.toCharArray();
            }
        }
        char[] encoded = (char[]) chars;
        char[] decoded = StringDecoder.decode(cipherKey, encoded);
        int after = flowCounter + 27;
        flowState = after % 128;
        if (after % 2 != 0) {}
        // The loop starts at 4 because chars 0 to 3 form the key. Each later char is XORed with
        // key char index % 4 and with (index - 4) * cipherKey, then cut to 16 bits. Example: index
        // 4 uses key char 0 and a zero product, and index 5 uses key char 1 and cipherKey itself.
        for (int index = 4; (index < decoded.length ? 0 : 1) == 0; index++) {
            decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
        }
        // The four key chars are left out, so a decoded array of 6 chars yields a 2-char string.
        return new String(decoded, 4, decoded.length - 4);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
