/*
 * Holds two NetworkProvider implementations, one tied to the com.fyber.inneractive
 * InneractiveAdManager class and one to the com.inneractive.api class of the same name. Each
 * reports a decoded network name, its SDK class and a credential pair of two decoded strings. Each
 * also builds an agent adapter that wraps the caller's IAgent with a decoded string. They differ
 * in how strings are recovered: the first unmasks chars through StringDecoder, and the second
 * decrypts packed int blocks with BlowfishCipher. Each nested class keeps its own static counters
 * and key.
 */
package com.dralatec.traceback.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.dralatec.traceback.IAgent;

public final class InneractiveAdapters {
    public static final class InneractiveSdkAdapter implements NetworkProvider {
        private static int flowState;
        private static int flowCounter = 1;
        /**
         * This key is passed to StringDecoder.decode and also multiplied into the per-index mask
         * in decodeString.
         */
        private static long cipherKey = -9047811564880358351L;

        @Override
        public final String getName() {
            int step = flowCounter + 31;
            flowState = step % 128;
            int parity = step % 2;
            String name = decodeString("")
                    .intern();
            int nextStep = flowState + 43;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int step = flowCounter + 109;
            flowState = step % 128;
            Class<InneractiveAdManager> sdkClass;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                sdkClass = InneractiveAdManager.class;
            } else {
                sdkClass = InneractiveAdManager.class;
                try {
                    int trap = 47 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return sdkClass;
        }

        @Override
        public final Adapters.AdapterPair getCredentials() {
            // A new AdapterPair is built on every call, but its two strings are interned and so
            // are shared between pairs.
            Adapters.AdapterPair pair = new Adapters.AdapterPair(decodeString("")
                    .intern(), decodeString("").intern());
            int step = flowState + 33;
            flowCounter = step % 128;
            int parity = step % 2;
            return pair;
        }

        @Override
        public final AgentBase createAdapter(final IAgent pAgent) {
            // A new InneractiveAgentAdapter is created per call from the interned decoded string
            // and the given agent.
            InneractiveBridges.InneractiveAgentAdapter adapter = new InneractiveBridges.InneractiveAgentAdapter(decodeString("")
                    .intern(), pAgent);
            int step = flowState + 53;
            flowCounter = step % 128;
            int parity = step % 2;
            return adapter;
        }


        //! Private Decoding

        // The first four decoded chars are the key for the rest of the string.
        private static String decodeString(String source) {
            Object chars = source;
            // Only a non-null source becomes a char array, and the counter step inside runs only
            // on that path.
            if ((source != null ? 52 : 68) == 52) {
                int step = flowCounter + 3;
                flowState = step % 128;
                int parity = step % 2;
                chars = source.toCharArray();
            }
            char[] encoded = (char[]) chars;
            char[] decoded = com.dralatec.traceback.ads.StringDecoder.decode(cipherKey, encoded);
            int step = flowCounter + 93;
            flowState = step % 128;
            if (step % 2 != 0) {}
            // Chars 0 to 3 of the decoder output act as the key. Each later char is XORed with key
            // char index % 4 and with (index - 4) * cipherKey, then truncated to a char. Example:
            // index 6 uses key char 2 and 2 * cipherKey.
            for (int index = 4; index < decoded.length; index++) {
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
            }
            // The returned string omits the four key chars, so its length is the decoded length
            // minus 4.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    public static final class LegacyInneractiveAdapter implements NetworkProvider {
        private static int flowState;
        private static int flowCounter = 1;
        /**
         * The int array key is cloned by decodeString before each use.
         */
        private static int[] cipherKey = {};

        @Override
        public final String getName() {
            int step = flowCounter + 17;
            flowState = step % 128;
            int[] codes;
            int length;
            // An even step selects length 48 and an odd step selects length 69.
            if ((step % 2 != 0 ? 82 : 12) != 82) {
                codes = new int[]{};
                length = 48;
            } else {
                codes = new int[]{};
                length = 69;
            }
            return decodeString(codes, length).intern();
        }

        @Override
        public final Class getSdkClass() {
            int step = flowState + 39;
            flowCounter = step % 128;
            int parity = step % 2;
            int zero = 0;
            Class<com.inneractive.api.ads.sdk.InneractiveAdManager> sdkClass;
            if ((parity == 0 ? 1 : 0) != 1) {
                sdkClass = com.inneractive.api.ads.sdk.InneractiveAdManager.class;
            } else {
                sdkClass = com.inneractive.api.ads.sdk.InneractiveAdManager.class;
                try {
                    ((LegacyInneractiveAdapter) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int nextStep = flowState + 93;
            flowCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? 1 : zero) != 0) {
                try {
                    ((LegacyInneractiveAdapter) null).baseHashCode();
                    return sdkClass;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return sdkClass;
        }

        @Override
        public final Adapters.AdapterPair getCredentials() {
            // 25 and 3 set how many leading chars of each decrypted buffer are kept.
            Adapters.AdapterPair pair = new Adapters.AdapterPair(decodeString(new int[]{}, 25)
                    .intern(), decodeString(new int[]{}, 3).intern());
            int step = flowCounter + 123;
            flowState = step % 128;
            int parity = step % 2;
            return pair;
        }

        @Override
        public final AgentBase createAdapter(final IAgent pAgent) {
            InneractiveBridges.LegacyAgentAdapter adapter = new InneractiveBridges.LegacyAgentAdapter(decodeString(new int[]{}, 13).intern(), pAgent);
            int step = flowState + 91;
            flowCounter = step % 128;
            if ((step % 2 == 0 ? 87 : 89) != 87) {
                return adapter;
            }
            try {
                int trap = 2 / 0;
                return adapter;
            } catch (Throwable e) {
                throw e;
            }
        }


        //! Private Decoding

        // Each pair of ints holds one block of four chars.
        private static String decodeString(int[] codes, int length) {
            int step = flowCounter + 73;
            flowState = step % 128;
            int parity = step % 2;
            // block holds the four 16-bit chars that each BlowfishCipher.crypt call processes.
            char[] block = new char[4];
            char[] output = new char[codes.length << 1];
            // Because the key is cloned, anything crypt does to the key array stays in the copy,
            // and the static key is unchanged for the next call.
            int[] key = (int[]) cipherKey.clone();
            for (int index = 0; (index < codes.length ? 4 : 41) != 41; index += 2) {
                // Each int carries two chars, with the high 16 bits first and the low 16 bits
                // second, so codes[index] and codes[index + 1] fill one block. codes must
                // therefore hold an even number of ints.
                block[0] = (char) (codes[index] >> 16);
                block[1] = (char) codes[index];
                int next = index + 1;
                block[2] = (char) (codes[next] >> 16);
                block[3] = (char) codes[next];
                BlowfishCipher.crypt(block, key, false);
                // Two ints map to four chars, so the write offset is twice the read index.
                // Example: index 2 writes output[4] through output[7].
                int offset = index << 1;
                output[offset] = block[0];
                output[offset + 1] = block[1];
                output[offset + 2] = block[2];
                output[offset + 3] = block[3];
            }
            // Only the first length chars are kept, and length must not exceed twice codes.length.
            String result = new String(output, 0, length);
            int nextStep = flowCounter + 61;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }
}
