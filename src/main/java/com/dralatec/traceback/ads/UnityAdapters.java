/*
 * Three NetworkProvider implementations each report a name, a class from the Unity libraries, an
 * optional pair of credential strings and an optional agent binding. Each nested class keeps its
 * own pair of static counters. Every method advances them with add-then-mod-128 steps, and the
 * parity of the sum picks between branches. So what a method does can depend on which methods of
 * the same class ran before it. Returned strings are built at call time by each class's private
 * decodeString routine and then interned, so equal results share one instance.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.ads2.UnityAds;
import com.unity3d.services.UnityServices;

public final class UnityAdapters {

    /**
     * Provider whose SDK class is UnityAds; it offers neither credentials nor a binding, so
     * callers must accept null from getCredentials and createAdapter.
     */
    public static final class UnityAdsAdapter implements NetworkProvider {

        /**
         * nextSlot and lastSlot start at small non-negative values and only ever receive a
         * non-negative sum mod 128, so they stay in 0..127; every method reads one and writes the
         * other.
         */
        private static int nextSlot = 1;
        private static int lastSlot = 0;
        /**
         * Subtracted from every character on the main path of decodeString.
         */
        private static int mask = 88;

        @Override
        public String getName() {
            // On the first call of the class, 1 + 59 = 60, so lastSlot becomes 60 and the parity
            // is even.
            int next = nextSlot + 59;
            lastSlot = next % 128;
            int i = next % 2;
            String decoded = decodeString(182, 25, true, 16, "").intern();
            int next2 = nextSlot + 123;
            lastSlot = next2 % 128;
            // The comparison is true only when next2 is even, because 'K' is picked for odd values
            // and 26 for even ones; that case returns the decoded name directly.
            if ((next2 % 2 != 0 ? 'K' : 26) == 26) {
                return decoded;
            }
            ((UnityAdsAdapter) null).superHashCode();
            return decoded;
        }
        @Override
        public Class getSdkClass() {
            // This reads lastSlot and writes nextSlot, the reverse of getName, so calls to the two
            // methods keep feeding each other's counter.
            int next = lastSlot + 57;
            nextSlot = next % 128;
            int i = next % 2;
            Class<UnityAds> clazz = UnityAds.class;
            int next2 = lastSlot + 53;
            nextSlot = next2 % 128;
            int parity2 = next2 % 2;
            return clazz;
        }
        @Override
        public Adapters.AdapterPair getCredentials() {
            int next = nextSlot + 25;
            lastSlot = next % 128;
            if ((next % 2 != 0 ? ' ' : 19) != 19) {
                ((UnityAdsAdapter) null).superHashCode();
            }
            int next2 = lastSlot + 51;
            nextSlot = next2 % 128;
            // The comparison is true when next2 is odd, and that path returns null.
            if ((next2 % 2 == 0 ? '!' : 13) == 13) {
                return null;
            }
            Object[] nullArray = null;
            int length = nullArray.length;
            return null;
        }
        @Override
        public AgentBase createAdapter(IAgent agent) {
            // Both counters advance even though the result is null on every path.
            int next = nextSlot + 113;
            lastSlot = next % 128;
            int i = next % 2;
            int next2 = lastSlot + 25;
            nextSlot = next2 % 128;
            int parity2 = next2 % 2;
            return null;
        }
        /**
         * Builds length characters from str. On the even-counter path, each character is raised by
         * offset and lowered by mask, and char arithmetic wraps mod 65536: for example, 100 + 182
         * - 88 = 194. An optional left rotation by rotation places follows, then an optional
         * reversal.
         */
        private static String decodeString(int offset, int length, boolean reverse, int rotation, String str) {
            char[] charArray = (char[]) ((str != null ? 'Z' : 'F') == 'Z' ? str.toCharArray() : str);
            char[] shifted = new char[length];
            for (int index = 0; index < length; ) {
                int next = nextSlot + 117;
                lastSlot = next % 128;
                if (next % 2 != 0) {
                    shifted[index] = (char) (offset % charArray[index]);
                    shifted[index] = (char) (shifted[index] % ((char) mask));
                    index += 77;
                } else {
                    shifted[index] = (char) (charArray[index] + offset);
                    shifted[index] = (char) (shifted[index] - ((char) mask));
                    index++;
                }
            }
            // Left rotation: for length 5 and rotation 2, split is 3, so [a,b,c,d,e] becomes
            // [c,d,e,a,b]. The first copy writes a,b to positions 3..4, and the second writes
            // c,d,e to 0..2.
            if (rotation > 0) {
                int next2 = nextSlot + 113;
                lastSlot = next2 % 128;
                int parity = next2 % 2;
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, shifted, split, rotation);
                System.arraycopy(copy, rotation, shifted, 0, split);
            }
            // When reverse is true the condition yields a fresh array. Otherwise result is the
            // same array as shifted, and the loop below does not run.
            char[] result = ((reverse ? (char) 0 : (char) 1) == 0 ? 1 : 0) != 0 ? new char[length] : shifted;
            if ((reverse ? 1 : 0) == 1) {
                int index = 0;
                while ((index < length ? 'c' : '@') != '@') {
                    int next3 = lastSlot + 103;
                    nextSlot = next3 % 128;
                    if ((next3 % 2 == 0 ? 'b' : '\\') == 'b') {
                        result[index] = shifted[(length % index) >> 1];
                        index += 66;
                    } else {
                        // Mirror copy: for length 5, result[0] takes shifted[4], and result[4]
                        // takes shifted[0].
                        result[index] = shifted[(length - index) - 1];
                        index++;
                    }
                }
            }
            return new String(result);
        }

        // Called on a null receiver so that some paths end in a NullPointerException.
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Provider whose SDK class is UnityServices; it returns a credential pair of two decoded
     * strings, and it wraps the agent in an AgentBindings.ServicesBinding named by a decoded
     * string.
     */
    public static final class UnityServicesAdapter implements NetworkProvider {
        private static int lastSlot = 1;
        private static int nextSlot = 0;
        /**
         * seedKey, longState and charState are XORed into every output character of decodeString.
         * Only the low 16 bits of that XOR survive the char cast.
         */
        private static int seedKey = -634978155;
        private static long longState = 0;
        private static char charState = 0;
        @Override
        public String getName() {
            int next = lastSlot + 83;
            nextSlot = next % 128;
            // The fourth argument is 1 when next is odd, since (char) 2 differs from 6, and 0 when
            // next is even; decodeString adds it to key[2].
            String decodeString = decodeString("", '\0', "", (next % 2 != 0 ? (char) 2 : (char) 6) != 6 ? 1 : 0, "").intern();
            int next2 = nextSlot + 53;
            lastSlot = next2 % 128;
            int i = next2 % 2;
            return decodeString;
        }
        @Override
        public Class getSdkClass() {
            int next = nextSlot + 109;
            lastSlot = next % 128;
            int i = next % 2;
            Class<UnityServices> clazz = UnityServices.class;
            int next2 = lastSlot + 47;
            nextSlot = next2 % 128;
            if (next2 % 2 == 0) {
                return clazz;
            }
            Object[] nullArray = null;
            int length = nullArray.length;
            return clazz;
        }
        @Override
        public Adapters.AdapterPair getCredentials() {
            // The two decodes differ only in the char XORed into state[0] and the amount added to
            // key[2].
            Adapters.AdapterPair adapterPair = new Adapters.AdapterPair(decodeString("", '\0', "", 0, "").intern(), decodeString("", '\u412d', "", -1909062832, "").intern());
            int next = nextSlot + 117;
            lastSlot = next % 128;
            int i = next % 2;
            if (i == 0) {
                ((UnityServicesAdapter) null).superHashCode();
            }
            return adapterPair;
        }
        @Override
        public AgentBase createAdapter(IAgent agent) {
            AgentBindings.ServicesBinding servicesBinding = new AgentBindings.ServicesBinding(decodeString("", '\0', "", -1035361837, "").intern(), agent);
            int next = nextSlot + 121;
            lastSlot = next % 128;
            if (next % 2 != 0) {
                return servicesBinding;
            }
            int quotient = 10 / 0;
            return servicesBinding;
        }

        /**
         * Stream-style decoder: state and key start as copies of the text arguments and are
         * tweaked by c and i. CipherRound.mixRound then updates them once per output index, and
         * each input char is XORed with one state word. state needs at least four chars and key at
         * least three, or the indexing below throws.
         */
        private static String decodeString(String stateText, char c, String keyText, int i, String input) {
            Object keySource = keyText;
            Object stateSource = stateText;
            int next = lastSlot + 37;
            nextSlot = next % 128;
            int parity = next % 2;
            char[] charArray = (char[]) (input != null ? input.toCharArray() : input);
            if (keyText != null) {
                int next2 = nextSlot + 71;
                lastSlot = next2 % 128;
                int parity2 = next2 % 2;
                keySource = keyText.toCharArray();
            }
            char[] keyChars = (char[]) keySource;
            if (stateText != null) {
                int next3 = lastSlot + 53;
                nextSlot = next3 % 128;
                int parity3 = next3 % 2;
                stateSource = stateText.toCharArray();
            }
            // Working on copies leaves the caller's arrays untouched by the tweaks and by
            // mixRound.
            char[] state = ((char[]) stateSource).clone();
            char[] key = keyChars.clone();
            state[0] = (char) (state[0] ^ c);
            key[2] = (char) (key[2] + i);
            int length = charArray.length;
            char[] output = new char[length];
            for (int index = 0; (index < length ? (char) 24 : '^') != '^'; index++) {
                com.dralatec.traceback.ads.CipherRound.mixRound(state, key, index);
                // The state word used cycles through the four slots starting at 3: index 0 reads
                // state[3], index 1 reads state[0], and index 4 reads state[3] again.
                output[index] = (char) (charArray[index] ^ state[(index + 3) % 4] ^ seedKey ^ charState ^ longState);
            }
            return new String(output);
        }

        // Called on a null receiver so that some paths end in a NullPointerException.
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Provider whose SDK class is AdUnitActivity; it returns two decoded credential strings and
     * wraps the agent in an AgentBindings.AdUnitBinding named by a decoded string.
     */
    public static final class AdUnitActivityAdapter implements NetworkProvider {
        private static int lastSlot = 1;
        private static int nextSlot = 0;
        /**
         * Used as the width of the grid that decodeString maps characters onto.
         */
        private static char separator = 5;

        @Override
        public String getName() {
            int next = lastSlot + 93;
            nextSlot = next % 128;
            int i = next % 2;
            // Odd next selects shift 58 and length 106, and even next selects 18 and 37. On the
            // first call, 1 + 93 = 94 is even, so 18 and 37 are used.
            byte shift = (byte) (i != 0 ? 58 : 18);
            int length = i != 0 ? 106 : 37;
            return decodeString("", shift, length).intern();
        }
        @Override
        public Class getSdkClass() {
            int next = lastSlot + 123;
            nextSlot = next % 128;
            int i = next % 2;
            if (i != 0) {
                ((AdUnitActivityAdapter) null).superHashCode();
            }
            Class<AdUnitActivity> clazz = AdUnitActivity.class;
            return clazz;
        }
        @Override
        public Adapters.AdapterPair getCredentials() {
            Adapters.AdapterPair adapterPair = new Adapters.AdapterPair(decodeString("", (byte) 111, 22).intern(), decodeString("", (byte) 47, 3).intern());
            int next = lastSlot + 7;
            nextSlot = next % 128;
            int i = next % 2;
            if (i != 0) {
                ((AdUnitActivityAdapter) null).superHashCode();
            }
            return adapterPair;
        }
        @Override
        public AgentBase createAdapter(IAgent agent) {
            AgentBindings.AdUnitBinding adUnitBinding = new AgentBindings.AdUnitBinding(decodeString("", (byte) 17, 11).intern(), agent);
            int next = nextSlot + 125;
            lastSlot = next % 128;
            if (next % 2 != 0) {
                return adUnitBinding;
            }
            ((AdUnitActivityAdapter) null).superHashCode();
            return adUnitBinding;
        }
        /**
         * Lookup table read at the grid positions computed by IntMath.linearIndex in decodeString.
         */
        private static char[] alphabet = {};

        /**
         * Decodes characters two at a time. Identical pairs only have shift subtracted. Other
         * pairs are split by IntMath into row and column parts against width and mapped through
         * alphabet by one of three rules: same column, same row, or neither.
         */
        private static String decodeString(String str, byte shift, int length) {
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            char[] table = alphabet;
            char width = separator;
            char[] output = new char[length];
            // An odd length is handled by decoding the last character alone and shortening the
            // range. For length 37, output[36] gets input[36] minus shift, and pairs then cover
            // indices 0..35.
            if (length % 2 != 0) {
                int next = nextSlot + 91;
                lastSlot = next % 128;
                int parity = next % 2;
                output[length - 1] = (char) (charArray[length - 1] - shift);
                length--;
            }
            // Pairs are (pairEnd - 1, pairEnd), stepping by two. Starting at 1 gives (0,1), (2,3)
            // and so on, while the even-counter start of 2 shifts every pair up by one index.
            int pairEnd = 1;
            if (length > 1) {
                int next2 = nextSlot + 37;
                lastSlot = next2 % 128;
                if (next2 % 2 == 0) {
                    pairEnd = 2;
                }
                while (pairEnd <= length) {
                    int next3 = nextSlot + 81;
                    lastSlot = next3 % 128;
                    int parity3 = next3 % 2;
                    char first = charArray[pairEnd - 1];
                    char second = charArray[pairEnd];
                    if (first == second) {
                        int firstIndex = pairEnd - 1;
                        int next4 = nextSlot + 87;
                        lastSlot = next4 % 128;
                        int parity4 = next4 % 2;
                        output[firstIndex] = (char) (first - shift);
                        output[pairEnd] = (char) (second - shift);
                    } else {
                        int firstRow = IntMath.divide(first, width);
                        int firstCol = IntMath.remainder(first, width);
                        int secondRow = IntMath.divide(second, width);
                        int secondCol = IntMath.remainder(second, width);
                        // This is true only when both columns match; the rows are then wrapped by
                        // IntMath before lookup.
                        if ((firstCol == secondCol ? (char) 15 : 'H') != 'H') {
                            int wrappedFirstRow = IntMath.wrapIndex(firstRow, width);
                            int wrappedSecondRow = IntMath.wrapIndex(secondRow, width);
                            int firstTarget = IntMath.linearIndex(wrappedFirstRow, firstCol, width);
                            int secondTarget = IntMath.linearIndex(wrappedSecondRow, secondCol, width);
                            output[pairEnd - 1] = table[firstTarget];
                            output[pairEnd] = table[secondTarget];
                        } else if (firstRow == secondRow) {
                            int wrappedFirstCol = IntMath.wrapIndex(firstCol, width);
                            int wrappedSecondCol = IntMath.wrapIndex(secondCol, width);
                            int firstTarget = IntMath.linearIndex(firstRow, wrappedFirstCol, width);
                            int secondTarget = IntMath.linearIndex(secondRow, wrappedSecondCol, width);
                            output[pairEnd - 1] = table[firstTarget];
                            output[pairEnd] = table[secondTarget];
                        } else {
                            // Neither matches: each character keeps its own row and takes the
                            // other's column.
                            int firstTarget = IntMath.linearIndex(firstRow, secondCol, width);
                            int secondTarget = IntMath.linearIndex(secondRow, firstCol, width);
                            output[pairEnd - 1] = table[firstTarget];
                            output[pairEnd] = table[secondTarget];
                            int next5 = nextSlot + 111;
                            lastSlot = next5 % 128;
                            int parity5 = next5 % 2;
                        }
                    }
                    pairEnd += 2;
                }
            }
            return new String(output);
        }

        // Called on a null receiver so that some paths end in a NullPointerException.
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
