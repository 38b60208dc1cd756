/*
 * Exposes the OpenX network to callers through the NetworkProvider methods: a name decoded on each
 * call, the OXSettings class as the SDK marker, and null for both credentials and adapter. Every
 * method moves two static counters, flowCounter and flowState, by a fixed amount modulo 128, and
 * the parity of the new value picks the next branch. Results and paths therefore depend on the
 * order of earlier calls, across all instances. decodeChars is the only source of getName's text
 * and builds it by table lookup.
 */
package com.dralatec.traceback.ads;

import com.openx.view.plugplay.sdk.OXSettings;
import com.dralatec.traceback.IAgent;

/**
 * Adapter for the OpenX ad network.
 */
public final class OpenXAdapter implements NetworkProvider {

    /**
     * Class-wide step state: the first call sees flowCounter 1 and flowState 0. Each method
     * rewrites one or both by adding a positive constant and taking the result modulo 128, so they
     * stay in 0..127.
     */
    private static int flowCounter = 1;
    /**
     * Subtracted from every char looked up in charTable by decodeChars.
     */
    private static int charShift = 22;
    private static int flowState;
    /**
     * Lookup table for decodeChars; each input value, shifted by offset, must be a valid index
     * into it.
     */
    private static char[] charTable = new char[0];
    /**
     * When flagB is set, decodeChars takes the ISO-8859-1 byte path; when it is clear, flagA picks
     * the chars path over the codes path.
     */
    private static boolean flagA = true;
    private static boolean flagB = true;

    @Override
    public final String getName() {
        // From the initial flowCounter 1, step is 112, so flowState becomes 112 and, step being
        // even, offset 127 is used; nextStep is then 209 and flowCounter becomes 81.
        final int step = flowCounter + 111;
        flowState = step % 128;
        // The decoded text is interned, so equal results share one String instance.
        final String concat = decodeChars(null, step % 2 != 0 ? 69 : 127, null, "").intern();
        final int nextStep = flowState + 97;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                int n = 96 / 0;
                return concat;
            } catch (Throwable e) {
                throw e;
            }
        }
        return concat;
    }

    @Override
    public final Class getSdkClass() {
        final int step = flowState + 49;
        flowCounter = step % 128;
        final int parity = step % 2;
        // From flowState 0, flowCounter ends at 89, an odd value, so the class is returned
        // directly.
        final Class<OXSettings> clazz = OXSettings.class;
        final int nextStep = flowState + 89;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            return clazz;
        }
        try {
            int n = 70 / 0;
            return clazz;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        // From flowCounter 1, step 42 sets flowState to 42; nextStep 10 then sets flowState to 10,
        // which is even, so null is returned.
        final int step = flowCounter + 41;
        flowState = step % 128;
        final int parity = step % 2;
        final int nextStep = flowCounter + 9;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            return null;
        }
        try {
            ((OpenXAdapter) null).superHashCode();
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AgentBase createAdapter(final IAgent agent) {
        final int step = flowState + 95;
        flowCounter = step % 128;
        final int parity = step % 2;
        final int nextStep = flowCounter + 83;
        flowState = nextStep % 128;
        final int nextParity = nextStep % 2;
        // Null is returned whatever agent is passed; the call only moves the counters.
        return null;
    }

    // Decodes an obfuscated string through the char table, from codes, chars or ISO-8859-1 bytes.
    private static String decodeChars(final int[] codes, final int offset, final String chars, final String encoded) {
        try {
            byte[] bytes = null;
            if (encoded != null) {
                final int step = flowCounter + 73;
                flowState = step % 128;
                final int parity = step % 2;
                // getBytes with a charset name declares UnsupportedEncodingException; the outer
                // catch passes it on unchecked through sneakyThrow.
                bytes = encoded.getBytes("ISO-8859-1");
            }
            final char[] charArray = chars != null ? chars.toCharArray() : null;
            final char[] table = charTable;
            final int shift = charShift;
            int i = 0;
            if (!flagB) {
                if (flagA) {
                    final int length = charArray.length;
                    final char[] result = new char[length];
                    for (; i < length; i++) {
                        // Output is reversed, so result[0] comes from charArray[length - 1]. Each
                        // char is the table entry at the input value minus offset, less shift, cut
                        // to char.
                        result[i] = (char) (table[charArray[length - 1 - i] - offset] - shift);
                    }
                    return new String(result);
                }
                final int length = codes.length;
                final char[] result = new char[length];
                final int step = flowCounter + 125;
                flowState = step % 128;
                final int parity = step % 2;
                for (; i < length; i++) {
                    result[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
                }
                return new String(result);
            }
            final int step = flowCounter + 109;
            flowState = step % 128;
            final int parity = step % 2;
            final int length = bytes.length;
            final char[] result = new char[length];
            for (; i < length; i++) {
                // Java bytes are signed, so ISO-8859-1 chars above 127 arrive as negative values
                // here. Offset is added on this path, where the other two paths subtract it, and
                // the output is again reversed.
                result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so any Throwable, checked or not, propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
