/*
 * Exposes the Smaato network through the NetworkProvider methods: a decoded name, the Values class
 * as SDK marker, a credentials pair, and a SmaatoBridge built with the caller's agent. Every
 * string comes from decodeText, which rebuilds text as a running sum. It starts from one char and
 * adds one step per table entry, reading a byte table or, when that is null, a short table. Each
 * call passes its own length, start char and index offsets, which static bases shift. Static
 * flowState and flowCounter advance modulo 128 and their parity selects branches, so call order
 * matters.
 */
package com.dralatec.traceback.ads;

import com.smaato.soma.bannerutilities.constant.Values;
import com.dralatec.traceback.IAgent;

/**
 * Adapter for the Smaato ad network.
 */
public final class SmaatoAdapter implements NetworkProvider {

    private static int flowState;
    private static int flowCounter = 1;
    /**
     * Read only when byteTable is null; decodeText then takes its entries as shorts.
     */
    private static short[] shortTable;
    private static byte[] byteTable = {};
    /**
     * charBase, lengthBase and indexBase are added to decodeText's firstChar, lengthOffset and
     * indexOffset arguments before use.
     */
    private static int charBase = -884292426;
    private static int lengthBase = 103;
    private static int indexBase = 772642252;

    @Override
    public final String getName() {
        final int step = flowState + 31;
        flowCounter = step % 128;
        int lengthOffset;
        int delta;
        int mask;
        // The parity of step picks one of two argument sets for decodeText. From the initial
        // flowState 0, step is 31, which is odd, so the second set is used.
        if (step % 2 == 0) {
            lengthOffset = 105;
            delta = 97;
            mask = 69;
        }
        else {
            lengthOffset = -56;
            delta = -76;
            mask = -14;
        }
        return decodeText(lengthOffset, (short) delta, 884292525, (byte) mask, -772642252).intern();
    }

    @Override
    public final Class getSdkClass() {
        final int step = flowCounter + 71;
        flowState = step % 128;
        Class<Values> clazz;
        if (step % 2 == 0) {
            clazz = Values.class;
        }
        else {
            clazz = Values.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        final int nextStep = flowState + 41;
        flowCounter = nextStep % 128;
        final int parity = nextStep % 2;
        return clazz;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        // Each half is decoded with its own length, start char and index range, then interned.
        final Adapters.AdapterPair adapterPair = new Adapters.AdapterPair(decodeText(-86, (short) -32, 884292525, (byte) -33, -772642206).intern(),
                decodeText(-100, (short) 54, 884292475, (byte) -120, -772642190).intern());
        final int step = flowCounter + 43;
        flowState = step % 128;
        final int parity = step % 2;
        return adapterPair;
    }

    @Override
    public final AgentBase createAdapter(final IAgent agent) {
        // The bridge gets the caller's agent together with a decoded, interned string.
        final SmaatoBridge bridge = new SmaatoBridge(decodeText(-97, (short) 51, 884292541, (byte) -48, -772642188).intern(), agent);
        final int step = flowState + 13;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            return bridge;
        }
        try {
            int n = 18 / 0;
            return bridge;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string from the byte or short table, walking it backwards.
    private static String decodeText(final int lengthOffset, final short delta, final int firstChar, final byte mask, final int indexOffset) {
        final StringBuilder sb = new StringBuilder();
        // With lengthBase 103, a lengthOffset of -104 gives -1 and triggers the table lookup
        // below.
        int length = lengthOffset + lengthBase;
        // A length of -1 means the real length is stored in the table.
        final boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteTable != null) {
                // The stored value plus lengthBase is cut to byte here, or to short on the
                // short-table path, so the length stays within that type's range.
                length = (byte) (byteTable[indexBase + indexOffset] + lengthBase);
                final int step = flowCounter + 117;
                flowState = step % 128;
                final int parity = step % 2;
            }
            else {
                length = (short) (shortTable[indexBase + indexOffset] + lengthBase);
            }
        }
        // A length of zero or less appends nothing and yields an empty result.
        if (length > 0) {
            // The loop reads length - 1 entries downward from this index. With base b =
            // indexOffset + indexBase and length 4, it reads b+2, b+1, b. When the length came
            // from the table, it reads b+3, b+2, b+1 instead, skipping b, which holds the length.
            int index = indexOffset + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
            // The first char comes from the arguments, not from the table; each later char is
            // built from the one before it.
            char c = (char) (firstChar + charBase);
            sb.append(c);
            for (int position = 1; position < length; position++) {
                int nextIndex;
                if (byteTable == null) {
                    final short[] table = shortTable;
                    nextIndex = index - 1;
                    // Each step adds (entry + delta) cut to short and XORed with mask; char
                    // arithmetic wraps modulo 65536.
                    c += (short) (table[index] + delta) ^ mask;
                }
                else {
                    final int step = flowState + 113;
                    flowCounter = step % 128;
                    int value;
                    if (step % 2 == 0) {
                        final byte[] table = byteTable;
                        nextIndex = index + 97;
                        value = c >> ((byte) (table[index] << delta) ^ mask);
                    }
                    else {
                        final byte[] table = byteTable;
                        nextIndex = index - 1;
                        // Same rule as the short path, except the sum is cut to byte, so after the
                        // XOR with mask each step term lies in -128..127.
                        value = c + ((byte) (table[index] + delta) ^ mask);
                    }
                    c = (char) value;
                    final int nextStep = flowCounter + 35;
                    flowState = nextStep % 128;
                    final int parity = nextStep % 2;
                }
                index = nextIndex;
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
