/*
 * Describes the AerServ network through NetworkProvider: a name, the UrlBuilder class from its
 * SDK, a credential pair, and an AerServBridge for a given agent. Strings come from decode, which
 * copies a slice of the static table and then optionally expands it with a byte mask, rotates it,
 * reverses it, and shifts its char values. seed and state are static values that every method
 * rewrites below 128.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.utils.UrlBuilder;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.ads.Adapters.AdapterPair;

public final class AerServProvider implements NetworkProvider {

    /**
     * Shared char pool. decode copies slices of it chosen by an offset and a length.
     */
    private static char[] table;
    private static int seed;
    private static int state;

    static {
        seed = 1;
        state = 0;
        table = new char[] {};
    }

    @Override public final String getName() {
        int step = seed + 123;
        state = step % 128;
        if (step % 2 != 0) {}
        String name = decode(new int[]{}, true, "").intern();
        int next = seed + 111;
        state = next % 128;
        int parity = next % 2;
        return name;
    }

    @Override public final Class getSdkClass() {
        int step = state + 35;
        seed = step % 128;
        int parity = step % 2;
        Class<UrlBuilder> c = UrlBuilder.class;
        int next = seed + 73;
        state = next % 128;
        if (next % 2 != 0) {
            int trap = 6 / 0;
            return c;
        }
        return c;
    }

    @Override public final AdapterPair getCredentials() {
        AdapterPair pair = new AdapterPair(
                decode(new int[]{}, false, "").intern(),
                decode(new int[]{}, false, "").intern());
        int step = seed + 59;
        state = step % 128;
        if (step % 2 != 0) {
            int trap = 59 / 0;
            return pair;
        }
        return pair;
    }

    @Override public final AgentBase createAdapter(IAgent agent) {
        AerServBridge bridge = new AerServBridge(
                decode(new int[]{}, false, "").intern(), agent);
        int step = seed + 85;
        state = step % 128;
        int parity = step % 2;
        return bridge;
    }

    /**
     * encrypted holds four ints: an offset into table, a length, a subtraction amount, and a
     * rotation distance. The steps run in a fixed order (copy, mask expansion when secret is
     * given, left rotation, optional reversal, subtraction), and reordering them changes the
     * output.
     */
    private static String decode(int[] encrypted, boolean secondMode, String secret) {
        try {
            byte[] b = null;
            int step = state + 93;
            seed = step % 128;
            if (step % 2 == 0) {
                // always throws a NullPointerException
                ((AerServProvider) null).hashCode();
            }
            if (secret != null) {
                b = secret.getBytes("ISO-8859-1");
            }
            int o = encrypted[0];
            int l = encrypted[1];
            int k = encrypted[2];
            int d = encrypted[3];
            char[] r, x, c = new char[l];
            System.arraycopy(table, o, c, 0, l);
            // Each char becomes twice the table char, plus one when the matching secret byte is 1,
            // minus the previous output char. For example, c = {3, 5} with bytes {1, 0} gives x[0]
            // = 7 and x[1] = 10 - 7 = 3. secret needs at least l bytes.
            if (b != null) {
                x = new char[l];
                char p = 0;
                for (int i = 0; i < l; i++) {
                    if (b[i] == 1) {
                        x[i] = (char) ((c[i] << 1) + 1 - p);
                    } else {
                        x[i] = (char) ((c[i] << 1) - p);
                        int inner = seed + 45;
                        state = inner % 128;
                        int innerParity = inner % 2;
                    }
                    p = x[i];
                }
                int after = state + 71;
                seed = after % 128;
                int afterParity = after % 2;
            } else x = c;
            // Rotates left by d. With l = 5 and d = 2, chars 0 and 1 move to the end, so abcde
            // becomes cdeab.
            if (d > 0) {
                // The snapshot is needed because both copies write into x, and copying from x
                // directly would read chars the first copy already overwrote.
                char[] q = new char[l];
                System.arraycopy(x, 0, q, 0, l);
                System.arraycopy(q, 0, x, l - d, d);
                System.arraycopy(q, d, x, 0, l - d);
            }
            if (secondMode) {
                int reverse = seed + 81;
                state = reverse % 128;
                if (reverse % 2 != 0) {}
                r = new char[l];
                for (int i = 0; i < l; i++) r[i] = x[l - i - 1];
            } else r = x;
            // Without a secret or reversal, r, x and c are the same array, but c is a fresh copy,
            // so the subtraction never alters table.
            if (k > 0) {
                int subtract = seed + 43;
                state = subtract % 128;
                int subtractParity = subtract % 2;
                for (int i = 0; i < l; i++) r[i] -= encrypted[2];
            }
            return String.valueOf(r);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Lets checked exceptions from decode escape unwrapped, in the same way as the matching helper
     * in AdMobProvider.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
