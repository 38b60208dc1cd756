/*
 * Describes the Google Mobile Ads network through NetworkProvider: a name, the MobileAds class, a
 * credential pair, and a GoogleAdsBridge for a given agent. Every string comes from decode, which
 * looks up chars in the static table by an index built from shift and an input element, then
 * subtracts key from each. The flags useReverse and useIndices, fixed in the static block, select
 * which of decode's three loops runs. seed and state are static values shared by all methods and
 * kept below 128.
 */
package com.dralatec.traceback.ads;

import com.google.android.gms.ads.MobileAds;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.ads.Adapters.AdapterPair;

public final class AdMobProvider implements NetworkProvider {

    /**
     * Offset subtracted from every table char that decode reads.
     */
    private static int key;
    private static char[] table;
    private static int seed;
    private static int state;
    /**
     * useReverse is checked first. Otherwise useIndices chooses between the int-array loop and the
     * secdata loop.
     */
    private static boolean useIndices;
    private static boolean useReverse;

    static {
        seed = 1;
        state = 0;
        key = 237;
        table = new char[] {};
        useIndices = true;
        useReverse = true;
    }

    /**
     * The shift passed to decode is 35 when state + 19 is even and 127 when it is odd. With state
     * 0 the sum is 19, so 127 is used.
     */
    @Override public final String getName() {
        int step = state + 19;
        seed = step % 128;
        String name = decode(null, step % 2 == 0 ? 35 : 127, null, "").intern();
        int next = seed + 33;
        state = next % 128;
        int parity = next % 2;
        return name;
    }

    @Override public final Class getSdkClass() {
        int step = seed + 13;
        state = step % 128;
        if (step % 2 != 0) {
            int trap = 12 / 0;
        }
        int next = seed + 111;
        state = next % 128;
        int parity = next % 2;
        return MobileAds.class;
    }

    @Override public final AdapterPair getCredentials() {
        AdapterPair pair = new AdapterPair(
                decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern());
        int step = state + 67;
        seed = step % 128;
        if (step % 2 != 0) {
            return pair;
        }
        int trap = 61 / 0;
        return pair;
    }

    @Override public final AgentBase createAdapter(IAgent agent) {
        GoogleAdsBridge bridge = new GoogleAdsBridge(
                decode(null, 127, null, "").intern(), agent);
        int step = state + 53;
        seed = step % 128;
        int parity = step % 2;
        return bridge;
    }

    /**
     * Each output char is table[index] - key, where index combines shift with an input element
     * read back to front. With useReverse and a three-byte secret, res[0] comes from the last byte
     * and res[2] from the first. A checked exception such as UnsupportedEncodingException leaves
     * through rethrow without being wrapped.
     */
    private static String decode(int[] encrypted, int shift, String secdata, String secret) {
        try {
            byte[] b = null;
            int step = seed + 117;
            state = step % 128;
            if (step % 2 != 0) {
                int trap = 92 / 0;
            }
            if (secret != null) {
                // ISO-8859-1 encodes each char as one byte, so b has exactly as many entries as
                // secret has chars.
                b = secret.getBytes("ISO-8859-1");
            }
            char[] charArray = secdata != null ? secdata.toCharArray() : null;
            char[] array = table;
            int length = key;

            if (useReverse) {
                int len = b.length;
                char[] res = new char[len];
                for (int i = 0; i < len; i++) {
                    // Java bytes are signed, so a byte above 127 adds a negative amount to shift
                    // before the table lookup.
                    res[i] = (char)(array[(shift + b[len - 1 - i])] - length);
                }
                return String.valueOf(res);
            }
            if (!useIndices) {
                int len = encrypted.length;
                char[] res = new char[len];
                int i = 0;
                while (i < len) {
                    int inner = seed + 49;
                    state = inner % 128;
                    if (inner % 2 != 0) {
                        res[i] = (char)(array[(encrypted[len / 1 % i]) / shift] - length);
                        i += 111;
                        continue;
                    }
                    res[i] = (char)(array[(encrypted[len - 1 - i]) - shift] - length);
                    i++;
                }
                return String.valueOf(res);
            }
            // This path reads secdata's chars in reverse and subtracts shift from each char value
            // instead of adding a byte.
            int len = charArray.length;
            char[] res = new char[len];
            for (int i = 0; i < len; i++) {
                int inner = seed + 55;
                state = inner % 128;
                int parity = inner % 2;
                res[i] = (char)(array[(charArray[len - 1 - i]) - shift] - length);
            }
            return String.valueOf(res);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to the inferred type parameter is not checked at run time, so any
     * Throwable, checked ones included, escapes without a throws clause on decode. The
     * RuntimeException return type lets callers write throw rethrow(...), so the compiler treats
     * the catch block as ending there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
