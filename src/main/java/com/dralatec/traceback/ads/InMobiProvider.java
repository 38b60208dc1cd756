/*
 * Supplies the InMobi network's name, its SDK class, a credential pair and an adapter bound to the
 * agent. Every string comes from decodeString, which maps each encoded unit through charTable at a
 * shifted index, subtracts charOffset, and reads the input back to front. The mode flags choose
 * between a byte, a char and an int input. The static counters flowCounter and flowState are
 * advanced on each call and feed one another, so their parity decides branches on later calls.
 */
package com.dralatec.traceback.ads;

import com.inmobi.sdk.InMobiSdk;
import com.dralatec.traceback.IAgent;

public final class InMobiProvider implements NetworkProvider {
    /**
     * Counters that each method and decodeString update modulo 128; the parity of the sums picks
     * branches.
     */
    private static int flowCounter = 1;
    private static int charOffset = 263;
    private static int flowState;
    /**
     * The lookup table for every decoded char, plus the amount subtracted from each entry found.
     */
    private static char[] charTable = {};
    /**
     * Mode flags: decodeFromBytes is checked first, then decodeFromChars; the int form is read
     * only when both are false.
     */
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;

    @Override
    public final String getName() {
        // The parity picks the table offset: an odd step uses 127 and an even step uses 73. For
        // example, with flowState at 0 the step is 91, which is odd, so the offset is 127.
        int step = flowState + 91;
        flowCounter = step % 128;
        String name = ((step % 2 == 0 ? 0 : 1) != 0
                ? decodeString(null, 127, null,
                "")
                : decodeString(null, 73, null,
                ""))
                .intern();
        int nextStep = flowState + 73;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 67 : 1) != 67) {
            return name;
        }
        try {
            int trap = 57 / 0;
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        // Both branches return InMobiSdk.class; the step only moves the counters.
        int step = flowCounter + 107;
        flowState = step % 128;
        Class<InMobiSdk> sdkClass;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            sdkClass = InMobiSdk.class;
            try {
                int trap = 40 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            sdkClass = InMobiSdk.class;
        }
        int nextStep = flowState + 11;
        flowCounter = nextStep % 128;
        int parity = nextStep % 2;
        return sdkClass;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        // Both credential strings are decoded with offset 127.
        Adapters.AdapterPair pair = new Adapters.AdapterPair(decodeString(null, 127, null,
                "")
                .intern(), decodeString(null, 127, null, "").intern());
        int step = flowCounter + 95;
        flowState = step % 128;
        int parity = step % 2;
        return pair;
    }

    @Override
    public final AgentBase createAdapter(final IAgent pAgent) {
        // The adapter gets a decoded name together with the agent passed in.
        InMobiAdapter adapter = new InMobiAdapter(decodeString(null, 127, null, "").intern(), pAgent);
        int step = flowCounter + 47;
        flowState = step % 128;
        int parity = step % 2;
        return adapter;
    }


    //! Private Decoding

    // Decodes from the byte form, the char form or the int form, depending on the mode flags.
    private static String decodeString(int[] codes, int offset, String chars, String bytes) {
        try {
            Object byteSource = bytes;
            Object charSource = chars;
            int current = flowState;
            int increment = 43;
            int step = current + 43;
            flowCounter = step % 128;
            int parity = step % 2;
            int index = 0;
            if (parity == 0) {
                int missing;
                try {
                    ((InMobiProvider) null).baseHashCode();
                    missing = bytes != null ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (missing != 1) {
                    byteSource = bytes.getBytes("");
                }
            } else if ((bytes != null ? 1 : 0) != 0) {
                byteSource = bytes.getBytes("");
            }
            // Stays null when no byte string was given.
            byte[] encodedBytes = (byte[]) byteSource;
            if ((chars == null ? 19 : increment) != 19) {
                int next = flowCounter + 107;
                flowState = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    charSource = chars.toCharArray();
                    try {
                        int trap = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    charSource = chars.toCharArray();
                }
            }
            char[] encodedChars = (char[]) charSource;
            char[] table = charTable;
            int shift = charOffset;
            // Output char i is table[bytes[length-1-i] + offset] - charOffset, so the string comes
            // out reversed. Bytes are signed: with offset 127, a byte of -3 reads table[124].
            if (decodeFromBytes) {
                int byteStep = flowState + 13;
                flowCounter = byteStep % 128;
                int byteParity = byteStep % 2;
                int length = encodedBytes.length;
                char[] decoded = new char[length];
                for (; index < length; index++) {
                    decoded[index] = (char) (table[encodedBytes[length - 1 - index] + offset] - shift);
                }
                return new String(decoded);
            }
            // Here the offset is subtracted from each char code instead of added.
            if (decodeFromChars) {
                int length = encodedChars.length;
                char[] decoded = new char[length];
                for (; index < length; index++) {
                    decoded[index] = (char) (table[encodedChars[length - 1 - index] - offset] - shift);
                }
                return new String(decoded);
            }
            // The int form also walks the codes from the last one backwards.
            int length = codes.length;
            char[] decoded = new char[length];
            int position = 0;
            while ((position < length ? 14 : 39) != 39) {
                int loopStep = flowState + 73;
                flowCounter = loopStep % 128;
                if ((loopStep % 2 == 0 ? 1 : 0) != 1) {
                    decoded[position] = (char) (table[codes[length - 1 - position] - offset] - shift);
                    position++;
                    continue;
                }
                decoded[position] = (char) (table[codes[length + 0 - position] / offset] + shift);
                position += 16;
            }
            return new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at run time, so a checked exception passes out without being
     * declared; the RuntimeException return type lets callers write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash code.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
