package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.VungleApiClient;

public final class VungleAdapters {
    public static final class VungleWarrenClientAdapter implements NetworkProvider {
        private static char gridKey = '\u0006';
        private static char[] alphabet = {};

        @Override
        public final String getName() {
            return decode("", (byte) 75, 33).intern();
        }

        @Override
        public final Class getSdkClass() {
            return VungleApiClient.class;
        }

        @Override
        public final Adapters.AdapterPair getCredentials() {
            return new Adapters.AdapterPair(decode("", (byte) 54, 22).intern(), decode("", (byte) 118, 3).intern());
        }

        @Override
        public final AgentBase createAdapter(IAgent agent) {
            return new VungleAdapterImpls.VungleApiAdapterImpl(decode("", (byte) 79, 11).intern(), agent);
        }

        // Decodes character pairs over a character grid; an odd trailing char and equal pairs are only shifted.
        private static String decode(String encoded, byte shift, int length) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            char[] grid = alphabet;
            char key = gridKey;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = source[i];
                    int next = i + 1;
                    char second = source[next];
                    if (first == second) {
                        result[i] = (char) (first - shift);
                        result[next] = (char) (second - shift);
                    } else {
                        int row1 = IntMath.divide(first, key);
                        int column1 = IntMath.remainder(first, key);
                        int row2 = IntMath.divide(second, key);
                        int column2 = IntMath.remainder(second, key);
                        if (column1 == column2) {
                            // same column: move along the rows
                            int shiftedRow1 = IntMath.wrapIndex(row1, key);
                            int shiftedRow2 = IntMath.wrapIndex(row2, key);
                            result[i] = grid[IntMath.linearIndex(shiftedRow1, column1, key)];
                            result[next] = grid[IntMath.linearIndex(shiftedRow2, column2, key)];
                        } else if (row1 == row2) {
                            // same row: move along the columns
                            int shiftedColumn1 = IntMath.wrapIndex(column1, key);
                            int shiftedColumn2 = IntMath.wrapIndex(column2, key);
                            result[i] = grid[IntMath.linearIndex(row1, shiftedColumn1, key)];
                            result[next] = grid[IntMath.linearIndex(row2, shiftedColumn2, key)];
                        } else {
                            // rectangle: swap the columns
                            result[i] = grid[IntMath.linearIndex(row1, column2, key)];
                            result[next] = grid[IntMath.linearIndex(row2, column1, key)];
                        }
                    }
                }
            }
            return new String(result);
        }
    }

    public static final class VungleApiClientAdapter implements NetworkProvider {
        private static long key = -7124006670099546602L;

        @Override
        public final String getName() {
            return decode("").intern();
        }

        @Override
        public final Class getSdkClass() {
            return com.vungle.warren.network.VungleApiClient.class;
        }

        @Override
        public final Adapters.AdapterPair getCredentials() {
            return new Adapters.AdapterPair(decode("").intern(), decode("").intern());
        }

        @Override
        public final AgentBase createAdapter(IAgent agent) {
            return new VungleAdapterImpls.VungleWarrenAdapterImpl(decode("").intern(), agent);
        }

        // The first four chars seed the XOR mask for the rest.
        private static String decode(String encoded) {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            char[] buffer = StringDecoder.decode(key, source);
            for (int i = 4; i < buffer.length; i++) {
                buffer[i] = (char) (int) (buffer[i] ^ buffer[i % 4] ^ (i - 4) * key);
            }
            return new String(buffer, 4, buffer.length - 4);
        }
    }

    public static final class VunglePubSdkAdapter implements NetworkProvider {
        private static int offset = 160;
        private static char[] table = {};
        private static boolean useChars = true;
        private static boolean useBytes = true;

        @Override
        public final String getName() {
            return decode(null, 127, null, "").intern();
        }

        @Override
        public final Class getSdkClass() {
            return VunglePub.class;
        }

        @Override
        public final Adapters.AdapterPair getCredentials() {
            return new Adapters.AdapterPair(decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern());
        }

        @Override
        public final AgentBase createAdapter(IAgent agent) {
            return new VungleAdapterImpls.VunglePubAdapterImpl(decode(null, 127, null, "").intern(), agent);
        }

        // Reads the input in reverse and maps each value through the lookup table.
        private static String decode(int[] codes, int base, String chars, String bytes) {
            try {
                byte[] data = bytes != null ? bytes.getBytes("") : null;
                char[] source = chars != null ? chars.toCharArray() : null;
                char[] lookup = table;
                int delta = offset;
                if (useBytes) {
                    int length = data.length;
                    char[] result = new char[length];
                    for (int i = 0; i < length; i++) {
                        result[i] = (char) (lookup[data[length - 1 - i] + base] - delta);
                    }
                    return new String(result);
                }
                if (useChars) {
                    int length = source.length;
                    char[] result = new char[length];
                    for (int i = 0; i < length; i++) {
                        result[i] = (char) (lookup[source[length - 1 - i] - base] - delta);
                    }
                    return new String(result);
                }
                int length = codes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (lookup[codes[length - 1 - i] - base] - delta);
                }
                return new String(result);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
