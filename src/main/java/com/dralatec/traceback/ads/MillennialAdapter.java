package com.dralatec.traceback.ads;

import com.millennialmedia.MMSDK;
import com.dralatec.traceback.IAgent;

public final class MillennialAdapter implements NetworkProvider {
    private static int flowCounter = 1;
    private static char gridSize = '\u0005';
    private static int flowState;
    private static char[] charTable = {};

    @Override
    public final String getName() {
        int step = flowState + 89;
        flowCounter = step % 128;
        int parity = step % 2;
        String name = decodeString("",
                (byte) 125, 25).intern();
        int nextStep = flowState + 105;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 10 : 39) != 39) {
            try {
                int trap = 42 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = flowState + 63;
        flowCounter = step % 128;
        int parity = step % 2;
        Class<MMSDK> sdkClass = MMSDK.class;
        int nextStep = flowState + 79;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = ((Object[]) null).length;
                return sdkClass;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkClass;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        Adapters.AdapterPair pair = new Adapters.AdapterPair(decodeString("",
                (byte) 0, 21).intern(), decodeString("", (byte) 57, 3).intern());
        int step = flowCounter + 65;
        flowState = step % 128;
        if ((step % 2 != 0 ? 32 : 81) != 81) {
            try {
                ((MillennialAdapter) null).baseHashCode();
                return pair;
            } catch (Throwable e) {
                throw e;
            }
        }
        return pair;
    }

    @Override
    public final AgentBase createAdapter(final IAgent pAgent) {
        MillennialAgentAdapter adapter = new MillennialAgentAdapter(decodeString("", (byte) 36, 10).intern(), pAgent);
        int step = flowCounter + 73;
        flowState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 70 / 0;
                return adapter;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapter;
    }


    //! Private Decoding

    // Decodes char pairs against a square table of gridSize columns.
    private static String decodeString(String source, byte shift, int length) {
        Object chars = source;
        int index = 0;
        if ((source != null ? 0 : 1) != 1) {
            int step = flowState + 81;
            flowCounter = step % 128;
            int parity = step % 2;
            chars = source.toCharArray();
        }
        char[] encoded = (char[]) chars;
        char[] table = charTable;
        char size = MillennialAdapter.gridSize;
        char[] decoded = new char[length];
        if ((length % 2 != 0 ? 1 : 0) == 1) {
            int step = flowCounter + 103;
            flowState = step % 128;
            if (step % 2 != 0) {
                length += 76;
                decoded[length] = (char) (encoded[length] + shift);
            } else {
                length--;
                decoded[length] = (char) (encoded[length] - shift);
            }
        }
        if (length > 1) {
            int step = flowState + 21;
            flowCounter = step % 128;
            int parity = step % 2;
            for (; index < length; index += 2) {
                int loopStep = flowCounter + 105;
                flowState = loopStep % 128;
                int loopParity = loopStep % 2;
                char first = encoded[index];
                int pairIndex = index + 1;
                char second = encoded[pairIndex];
                if (first == second) {
                    int sameStep = flowState + 1;
                    flowCounter = sameStep % 128;
                    int sameParity = sameStep % 2;
                    decoded[index] = (char) (first - shift);
                    decoded[pairIndex] = (char) (second - shift);
                } else {
                    int firstQuotient = IntMath.divide(first, size);
                    int firstRemainder = IntMath.remainder(first, size);
                    int secondQuotient = IntMath.divide(second, size);
                    int secondRemainder = IntMath.remainder(second, size);
                    if (firstRemainder == secondRemainder) {
                        int branchStep = flowCounter + 13;
                        flowState = branchStep % 128;
                        int branchParity = branchStep % 2;
                        int firstWrapped = IntMath.wrapIndex(firstQuotient, size);
                        int secondWrapped = IntMath.wrapIndex(secondQuotient, size);
                        int firstIndex = IntMath.linearIndex(firstWrapped, firstRemainder, size);
                        int secondIndex = IntMath.linearIndex(secondWrapped, secondRemainder, size);
                        decoded[index] = table[firstIndex];
                        decoded[pairIndex] = table[secondIndex];
                    } else if ((firstQuotient == secondQuotient ? 99 : 58) != 58) {
                        int branchStep = flowState + 21;
                        flowCounter = branchStep % 128;
                        int branchParity = branchStep % 2;
                        int firstWrapped = IntMath.wrapIndex(firstRemainder, size);
                        int secondWrapped = IntMath.wrapIndex(secondRemainder, size);
                        int firstIndex = IntMath.linearIndex(firstQuotient, firstWrapped, size);
                        int secondIndex = IntMath.linearIndex(secondQuotient, secondWrapped, size);
                        decoded[index] = table[firstIndex];
                        decoded[pairIndex] = table[secondIndex];
                    } else {
                        int firstIndex = IntMath.linearIndex(firstQuotient, secondRemainder, size);
                        int secondIndex = IntMath.linearIndex(secondQuotient, firstRemainder, size);
                        decoded[index] = table[firstIndex];
                        decoded[pairIndex] = table[secondIndex];
                    }
                }
            }
        }
        return new String(decoded);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
