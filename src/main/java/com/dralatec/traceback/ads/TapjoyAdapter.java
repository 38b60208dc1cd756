package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.Tapjoy;

/**
 * This class is an {@link NetworkProvider} for the Tapjoy ad network.
 * <p>
 * It implements all necessary functions for the agent to function properly.
 */
public final class TapjoyAdapter implements NetworkProvider {
    private static char gridSize = '\u0005';
    private static int seed = 1;
    private static int state;
    private static char[] cipherChars = {};

    @Override
    public final String getName() {
        int step = state + 11;
        seed = step % 128;
        int mask;
        int length;
        if (step % 2 != 0) {
            mask = 122;
            length = 17;
        } else {
            mask = 81;
            length = 43;
        }
        String name = decodeString("",
                (byte) mask, length).intern();
        seed = (state + 45) % 128;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        state = (seed + 29) % 128;
        Class<Tapjoy> sdkClass = Tapjoy.class;
        seed = (state + 9) % 128;
        return sdkClass;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        Adapters.AdapterPair credentials = new Adapters.AdapterPair(decodeString("",
                (byte) 64, 17).intern(), decodeString("", (byte) 35, 3).intern());
        int step = seed + 113;
        state = step % 128;
        if (step % 2 != 0) {
            ((TapjoyAdapter) null).baseHashCode();
        }
        return credentials;
    }

    @Override
    public final AgentBase createAdapter(IAgent callback) {
        TapjoyAgent tapjoyAgent = new TapjoyAgent(decodeString("", (byte) 39, 6).intern(), callback);
        int step = seed + 63;
        state = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return tapjoyAgent;
    }

    // Decodes char pairs through a square grid of cipher chars; equal pairs and an odd last char are only shifted by the mask
    private static String decodeString(String source, byte mask, int length) {
        char[] input = source != null ? source.toCharArray() : null;
        char[] alphabet = cipherChars;
        char size = gridSize;
        char[] output = new char[length];
        if (length % 2 != 0) {
            seed = (state + 85) % 128;
            length--;
            output[length] = (char) (input[length] - mask);
        }
        if (length > 1) {
            state = (seed + 1) % 128;
            for (int index = 0; index < length; index += 2) {
                seed = (state + 55) % 128;
                char first = input[index];
                int next = index + 1;
                char second = input[next];
                if (first == second) {
                    output[index] = (char) (first - mask);
                    output[next] = (char) (second - mask);
                } else {
                    int firstRow = IntMath.divide(first, size);
                    int firstColumn = IntMath.remainder(first, size);
                    int secondRow = IntMath.divide(second, size);
                    int secondColumn = IntMath.remainder(second, size);
                    if (firstColumn != secondColumn) {
                        if (firstRow == secondRow) {
                            state = (seed + 119) % 128;
                            int firstShifted = IntMath.wrapIndex(firstColumn, size);
                            int secondShifted = IntMath.wrapIndex(secondColumn, size);
                            int firstCell = IntMath.linearIndex(firstRow, firstShifted, size);
                            int secondCell = IntMath.linearIndex(secondRow, secondShifted, size);
                            output[index] = alphabet[firstCell];
                            output[next] = alphabet[secondCell];
                            state = (seed + 99) % 128;
                        } else {
                            int firstCell = IntMath.linearIndex(firstRow, secondColumn, size);
                            int secondCell = IntMath.linearIndex(secondRow, firstColumn, size);
                            output[index] = alphabet[firstCell];
                            output[next] = alphabet[secondCell];
                        }
                    } else {
                        int firstShifted = IntMath.wrapIndex(firstRow, size);
                        int secondShifted = IntMath.wrapIndex(secondRow, size);
                        int firstCell = IntMath.linearIndex(firstShifted, firstColumn, size);
                        int secondCell = IntMath.linearIndex(secondShifted, secondColumn, size);
                        output[index] = alphabet[firstCell];
                        output[next] = alphabet[secondCell];
                    }
                }
            }
        }
        return new String(output);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
