/*
 * Two NetworkProvider implementations for the HyprMX SDK, one tied to PlacementType and one to
 * Offer. Each reports a name, the SDK class it checks, a credential pair, and a bridge adapter
 * built around an IAgent. Every string they return comes from a private static decoder and is
 * interned. Each method also advances two static counters, flowCounter and flowState, modulo 128.
 * Their parity picks between branches, so the order of earlier calls decides which branch runs
 * next.
 */
package com.dralatec.traceback.ads;

import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.dralatec.traceback.IAgent;

public final class HyprMxAdapters {

    /**
     * For every output character, this adapter's decoder mixes a four-char key and a state array
     * through CipherRound.mixRound.
     */
    public static final class HyprMxPlacementAdapter implements NetworkProvider {

        /**
         * longKey, key and seed are constant XOR terms folded into every character the decoder
         * emits, alongside the mixed key word.
         */
        private static long longKey;
        private static int key;
        private static char seed = '\ua891';
        // Opaque control-flow state
        private static int flowCounter = 1;
        /**
         * Paired with flowCounter: each method reads one counter, adds a constant and stores the
         * result modulo 128 into the other, so both stay in 0..127.
         */
        private static int flowState;

        @Override
        public final String getName() {
            // The parity of flowState+75 picks between two decoder calls that differ only in
            // stateOffset. An even sum, as when flowState is 1 and the sum is 76, uses stateOffset
            // 1; an odd sum uses 0.
            int next = flowState + 75;
            flowCounter = next % 128;
            return ((next % 2 == 0 ? 1 : 0) != 1
                    ? mReadDevice("", '\0', "\0\0\0\0", 0,
                    "")
                    : mReadDevice("", '\0', "\0\0\0\0", 1,
                    ""))
                    .intern();
        }

        @Override
        public final Class getSdkClass() {
            int next = flowCounter + 5;
            flowState = next % 128;
            int parity = next % 2;
            Class<PlacementType> sdkClass = PlacementType.class;
            int after = flowState + 83;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return sdkClass;
        }

        @Override
        public final Adapters.AdapterPair getCredentials() {
            // Both credentials come from the decoder. The second differs by a keyMask that is
            // XORed into the first key char, and by a large stateOffset that is cut to its low 16
            // bits when added to state[2].
            Adapters.AdapterPair credentials = new Adapters.AdapterPair(mReadDevice("", '\0', "\0\0\0\0", 0,
                    "")
                    .intern(),
                    mReadDevice("", '\u720a', "\0\0\0\0", 195630773, "").intern());
            int next = flowState + 123;
            flowCounter = next % 128;
            int parity = next % 2;
            return credentials;
        }

        @Override
        public final AgentBase createAdapter(IAgent agent) {
            // The bridge gets a decoded string and the caller's agent; the counter update that
            // follows does not change the bridge returned.
            HyprMXBridge.ControllerBridge session = new HyprMXBridge.ControllerBridge(mReadDevice("", '\0', "\0\0\0\0", 0,
                    "").intern(), agent);
            int next = flowCounter + 79;
            flowState = next % 128;
            int parity = next % 2;
            return session;
        }

        // Decodes an obfuscated string constant.
        private static String mReadDevice(String keyText, char keyMask, String stateText, int stateOffset, String encoded) {
            // If stateText or keyText is null, the raw null stays in place, so the casts and clone
            // calls below fail on null input; both must be non-null.
            Object stateSource = stateText;
            Object keySource = keyText;
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            if ((stateText != null ? 0 : 79) != 79) {
                int next = flowState + 83;
                flowCounter = next % 128;
                if ((next % 2 == 0 ? 9 : 3) != 3) {
                    stateSource = stateText.toCharArray();
                    try {
                        int fault = 40 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    stateSource = stateText.toCharArray();
                }
                int after = flowCounter + 113;
                flowState = after % 128;
                int afterParity = after % 2;
            }
            char[] stateChars = (char[]) stateSource;
            if ((keyText != null ? 0 : 1) != 1) {
                int next = flowCounter + 53;
                flowState = next % 128;
                int parity = next % 2;
                keySource = keyText.toCharArray();
            }
            // Both arrays are cloned so that the mask and offset applied next stay local to this
            // call. keyChars needs at least four chars and the state array at least three.
            char[] keyChars = (char[]) ((char[]) keySource).clone();
            char[] state = (char[]) stateChars.clone();
            keyChars[0] = (char) (keyMask ^ keyChars[0]);
            state[2] += (char) stateOffset;
            int length = input.length;
            char[] output = new char[length];
            for (int index = 0; (index < length ? 1 : 0) == 1; index++) {
                // mixRound runs before each character, so the key word depends on the round. Index
                // 0 takes keyChars[3], index 1 takes keyChars[0], and the pattern cycles every
                // four; the long XOR is cut to 16 bits by the char cast.
                CipherRound.mixRound(keyChars, state, index);
                output[index] = (char) (int) (input[index] ^ keyChars[(index + 3) % 4] ^ longKey ^ key ^ seed);
            }
            return new String(output);
        }
    }

    /**
     * Builds its strings from slices of the static table, XORing each char with index times
     * longKey and a mask.
     */
    public static final class HyprMxOfferAdapter implements NetworkProvider {

        // Opaque control-flow state
        private static int flowCounter = 1;
        private static int flowState;
        /**
         * Source chars for every decoded string; each offset plus length passed to the decoder
         * must stay within this array.
         */
        private static char[] table = {};
        private static long longKey = -3384252066559763108L;

        @Override
        public final String getName() {
            int next = flowState + 113;
            flowCounter = next % 128;
            // An even flowState+113 reads 75 chars and an odd sum reads 37. Both reads start at
            // offset 0 with mask U+46E4.
            return mReadDevice(0, (next % 2 == 0 ? 1 : 0) != 1 ? 37 : 75, '\u46e4').intern();
        }

        @Override
        public final Class getSdkClass() {
            int next = flowCounter + 21;
            flowState = next % 128;
            Class<Offer> sdkClass;
            if ((next % 2 != 0 ? 51 : 5) != 5) {
                sdkClass = Offer.class;
                try {
                    int size = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                sdkClass = Offer.class;
            }
            return sdkClass;
        }

        @Override
        public final Adapters.AdapterPair getCredentials() {
            // Two back-to-back slices with no mask: 20 chars from offset 37 and 3 chars from
            // offset 57. Together they end at index 59.
            Adapters.AdapterPair credentials = new Adapters.AdapterPair(mReadDevice(37, 20, '\0').intern(), mReadDevice(57, 3, '\0').intern());
            int next = flowState + 97;
            flowCounter = next % 128;
            int parity = next % 2;
            return credentials;
        }

        @Override
        public final AgentBase createAdapter(IAgent agent) {
            // Reads the 8 chars straight after the credentials, offsets 60 to 67, so the table
            // must hold at least 68 chars.
            HyprMXBridge.HelperBridge session = new HyprMXBridge.HelperBridge(mReadDevice(60, 8, '\0').intern(), agent);
            int next = flowCounter + 1;
            flowState = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                return session;
            }
            try {
                int fault = 5 / 0;
                return session;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string constant from the table.
        private static String mReadDevice(int offset, int length, char mask) {
            char[] output = new char[length];
            int next = flowState + 11;
            flowCounter = next % 128;
            if (next % 2 == 0) {}
            for (int index = 0; (index < length ? 1 : 0) != 0; index++) {
                int step = flowState + 41;
                flowCounter = step % 128;
                int parity = step % 2;
                // At index 0 the product is zero, so only the mask applies; from index 1 on, the
                // long product adds to the XOR and the char cast keeps only its low 16 bits.
                output[index] = (char) (int) (table[offset + index] ^ index * longKey ^ mask);
            }
            return new String(output);
        }
    }
}
