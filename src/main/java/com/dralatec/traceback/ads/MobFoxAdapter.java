/*
 * Adapts the MobFox SDK to NetworkProvider. getName decodes a 35-char name from cipherChars,
 * getSdkClass returns MobFoxReport, and getCredentials and createAdapter return null. Each call
 * advances the shared static seed and state counters modulo 128.
 */
package com.dralatec.traceback.ads;

import com.mobfox.sdk.logging.MobFoxReport;
import com.dralatec.traceback.IAgent;

/**
 * This class is an {@link NetworkProvider} for the MobFox ad network.
 * <p>
 * It implements all necessary functions for the agent to function properly.
 */
public final class MobFoxAdapter implements NetworkProvider {
    private static int state;
    private static int seed = 1;
    /**
     * decodeString reads these chars from offset onward, so the array must hold at least offset +
     * length entries.
     */
    private static char[] cipherChars = {};
    private static long cipherKey = -7269791144422039026L;

    @Override
    public final String getName() {
        state = (seed + 109) % 128;
        String name = decodeString(0, 35, '\ub57a').intern();
        state = (seed + 115) % 128;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = seed + 1;
        state = step % 128;
        Class<MobFoxReport> sdkClass = MobFoxReport.class;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        step = seed + 25;
        state = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return sdkClass;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        state = (seed + 91) % 128;
        state = (seed + 49) % 128;
        return null;
    }

    @Override
    public final AgentBase createAdapter(IAgent callback) {
        int step = state + 109;
        seed = step % 128;
        if (step % 2 == 0) {
            ((MobFoxAdapter) null).baseHashCode();
        }
        return null;
    }

    // XORs each stored char with its position times the key and the given mask
    private static String decodeString(int offset, int length, char mask) {
        int step = state + 95;
        seed = step % 128;
        char[] chars = new char[length];
        // The parity of step sets the start index to 1 or 0. When it is 1, chars[0] keeps its
        // default value of zero.
        int index = step % 2 == 0 ? 1 : 0;
        for (; index < length; index++) {
            state = (seed + 29) % 128;
            // Char i is the stored char XOR i * cipherKey XOR mask, cut to 16 bits. At i = 0 the
            // key term vanishes, so chars[0] is just the stored char XOR mask.
            chars[index] = (char) (int) (cipherChars[offset + index] ^ index * cipherKey ^ mask);
        }
        String result = new String(chars);
        state = (seed + 9) % 128;
        return result;
    }

    /**
     * Returns the identity hash from Object.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
