/*
 * NetworkProvider tied to SlotController: it reports that class, a credential pair and an
 * AdAdapterBridge built for an IAgent. Its strings come from a private decoder that adds a delta
 * minus a fixed shift to each input char, then rotates the result and can reverse it. Two static
 * counters, updated modulo 128, choose branches by parity.
 */
package com.dralatec.traceback.ads;

import com.lifestreet.android.lsmsdk.SlotController;
import com.dralatec.traceback.IAgent;

public final class SlotControllerAdapter implements NetworkProvider {

    // Opaque control-flow state
    private static int flowState;
    private static int flowCounter = 1;
    /**
     * Subtracted after delta is added, so each char moves by delta minus 22.
     */
    private static int shift = 22;

    @Override
    public final String getName() {
        // An even flowState+1 picks the 62-char reversed read at delta 120; an odd sum picks the
        // 44-char forward read at delta 123.
        int next = flowState + 1;
        flowCounter = next % 128;
        String name = ((next % 2 == 0 ? 2 : 59) != 59
                ? mReadDevice(120, 62, true, 95,
                "")
                : mReadDevice(123, 44, false, 29,
                ""))
                .intern();
        int after = flowState + 83;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int next = flowCounter + 105;
        flowState = next % 128;
        Class<SlotController> sdkClass;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            sdkClass = SlotController.class;
        } else {
            sdkClass = SlotController.class;
            try {
                ((SlotControllerAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = flowState + 35;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 93 : 23) != 93) {
            return sdkClass;
        }
        try {
            int size = ((Object[]) null).length;
            return sdkClass;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        // The first credential is 21 chars rotated 6 places; the second is 3 chars rotated once.
        // For the first, each char rises by 127-22=105.
        Adapters.AdapterPair credentials = new Adapters.AdapterPair(mReadDevice(127, 21, false, 6,
                "")
                .intern(), mReadDevice(69, 3, false, 1, "").intern());
        int next = flowState + 33;
        flowCounter = next % 128;
        int parity = next % 2;
        return credentials;
    }

    @Override
    public final AgentBase createAdapter(IAgent agent) {
        // The bridge string has 10 chars, is rotated one place left and is then reversed, with a
        // net shift of 1-22=-21.
        AdAdapterBridge session = new AdAdapterBridge(mReadDevice(129, 10, true, 1, "").intern(), agent);
        int next = flowCounter + 41;
        flowState = next % 128;
        if ((next % 2 != 0 ? 83 : 70) != 83) {
            return session;
        }
        try {
            int fault = 55 / 0;
            return session;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant: shifts, rotates and optionally reverses the characters.
    private static String mReadDevice(int delta, int length, boolean reverse, int rotation, String encoded) {
        // encoded must hold at least length chars; if it is null, the first read in the loop
        // fails.
        char[] input = (char[]) ((encoded != null ? 16 : 30) != 30 ? encoded.toCharArray() : encoded);
        char[] decoded = new char[length];
        int reverseIndex = 0;
        int index = 0;
        while (index < length) {
            // For example, input char 10 with delta 69 gives 79, and subtracting shift 22 leaves
            // 57; the char arithmetic wraps modulo 65536.
            decoded[index] = (char) (input[index] + delta);
            decoded[index] -= shift;
            index++;
            int next = flowCounter + 63;
            flowState = next % 128;
            if (next % 2 != 0) {}
        }
        // rotation must lie between 1 and length; split counts the chars that move to the front.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
            int next = flowCounter + 47;
            flowState = next % 128;
            int parity = next % 2;
        }
        char[] result;
        if (reverse) {
            int next = flowState + 51;
            flowCounter = next % 128;
            if (next % 2 == 0) {}
            result = new char[length];
            for (; reverseIndex < length; reverseIndex++) {
                result[reverseIndex] = decoded[length - reverseIndex - 1];
            }
        } else {
            result = decoded;
        }
        return new String(result);
    }

    /**
     * Calls the hashCode inherited from Object directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
