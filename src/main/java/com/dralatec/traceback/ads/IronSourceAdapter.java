/*
 * NetworkProvider for the IronSource SDK: it reports IronSource as its SDK class and builds an
 * IronSourceBridge for an IAgent. Its name, its credentials and the bridge's string all come from
 * one private decoder. That decoder slices a static table and can expand, rotate, reverse and
 * shift the result. Two static counters, updated modulo 128, pick branches by parity.
 */
package com.dralatec.traceback.ads;

import com.ironsource.mediationsdk.IronSource;
import com.dralatec.traceback.IAgent;

public final class IronSourceAdapter implements NetworkProvider {

    // Opaque control-flow state
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * The decoder copies from here; params[0] and params[1] choose the slice's offset and length.
     */
    private static char[] table = {};

    @Override
    public final String getName() {
        int next = flowState + 19;
        flowCounter = next % 128;
        if (next % 2 == 0) {}
        return mReadDevice(new int[]{}, false,
                "")
                .intern();
    }

    @Override
    public final Class getSdkClass() {
        int next = flowCounter + 117;
        flowState = next % 128;
        int parity = next % 2;
        // This reads flowCounter again rather than the flowState just stored, so the first
        // flowState write is overwritten.
        int after = flowCounter + 93;
        flowState = after % 128;
        int afterParity = after % 2;
        return IronSource.class;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        Adapters.AdapterPair credentials = new Adapters.AdapterPair(mReadDevice(new int[]{}, false,
                "").intern(),
                mReadDevice(new int[]{}, false, "").intern());
        int next = flowCounter + 115;
        flowState = next % 128;
        int parity = next % 2;
        return credentials;
    }

    @Override
    public final AgentBase createAdapter(IAgent agent) {
        // Only this call passes reverse as true, so the bridge's string is read back to front.
        IronSourceBridge session = new IronSourceBridge(mReadDevice(new int[]{}, true, "").intern(),
                agent);
        int next = flowCounter + 95;
        flowState = next % 128;
        if ((next % 2 != 0 ? 10 : 78) != 78) {
            try {
                int size = ((Object[]) null).length;
                return session;
            } catch (Throwable e) {
                throw e;
            }
        }
        return session;
    }

    // Decodes an obfuscated string constant from the table; params holds offset, length, delta and rotation.
    private static String mReadDevice(int[] params, boolean reverse, String bitsText) {
        try {
            byte[] bits = (byte[]) (bitsText != null ? bitsText.getBytes("") : bitsText);
            int start = 0;
            // params must hold at least four ints, in the order offset, length, delta, rotation.
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] source = table;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            char[] expanded;
            // With non-null bits, each char is doubled and the previous output char is subtracted.
            // One is added when the bit byte is 1 on odd counter sums, or 0 on even ones. For
            // example, with an odd sum, 5 with a 1 bit gives 11, then 7 with a 0 bit gives
            // 14-11=3.
            if ((bits != null ? 32 : 49) != 49) {
                expanded = new char[length];
                char previous = '\0';
                for (int i = 0; (i < length ? 1 : 0) != 0; i++) {
                    int next = flowState + 5;
                    flowCounter = next % 128;
                    if (next % 2 == 0 ? (bits[i] == 0 ? 0 : 1) == 0 : bits[i] == 1) {
                        expanded[i] = (char) ((chars[i] << 1) + 1 - previous);
                    } else {
                        expanded[i] = (char) ((chars[i] << 1) - previous);
                    }
                    previous = expanded[i];
                }
            } else {
                expanded = chars;
            }
            // Rotates left by rotation places: length 5 with rotation 2 turns ABCDE into CDEAB.
            // rotation must not exceed length.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(expanded, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, expanded, split, rotation);
                System.arraycopy(copy, rotation, expanded, 0, split);
            }
            char[] result;
            if ((reverse ? 0 : 1) == 0) {
                result = new char[length];
                for (int i = 0; (i < length ? 0 : 1) == 0; i++) {
                    int next = flowCounter + 103;
                    flowState = next % 128;
                    int parity = next % 2;
                    result[i] = expanded[length - i - 1];
                }
            } else {
                result = expanded;
            }
            // Subtracts delta from each char starting at start. When flowState+81 is even, start
            // is 1, so the first char keeps its value.
            if (delta > 0) {
                int next = flowState + 81;
                flowCounter = next % 128;
                if ((next % 2 == 0 ? 87 : 59) != 59) {
                    start = 1;
                }
                for (; start < length; start++) {
                    result[start] -= params[2];
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Any exception, checked ones from getBytes included, leaves unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because of type erasure, the cast to T does nothing at runtime, so a checked Throwable
     * escapes without a throws clause. The return type exists only so callers can write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
