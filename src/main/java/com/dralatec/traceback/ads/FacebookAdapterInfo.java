/*
 * Provides the AdSettings class, a name, a credentials pair and a FacebookAdapter. Each string is
 * decoded from one shared encodedChars table by offset and length. Every character is XORed with
 * its index times a long key and with a per-call char, then the counters advance modulo 128.
 */
package com.dralatec.traceback.ads;

import com.facebook.ads.AdSettings;
import com.dralatec.traceback.IAgent;

public final class FacebookAdapterInfo implements NetworkProvider {


    @Override
    public final Class getSdkClass() {
        int step = flowCounter + 43;
        flowState = step % 128;
        if (step % 2 == 0) {
            // dereferences null and throws a NullPointerException
            ((FacebookAdapterInfo) null).superHashCode();
        }
        int next = flowCounter + 87;
        flowState = next % 128;
        if (next % 2 == 0) {
            // dereferences null and throws a NullPointerException
            ((FacebookAdapterInfo) null).superHashCode();
        }
        return AdSettings.class;
    }

    @Override
    public final String getName() {
        flowState = (flowCounter + 33) % 128;
        // Slices sit next to each other in the table: the name covers 0 to 26, the credentials
        // start at 27 and 46, and the adapter key covers 49 to 56.
        String name = protector_getter_method(0, 27, '\0').intern();
        flowState = (flowCounter + 63) % 128;
        return name;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        Adapters.AdapterPair pair = new Adapters.AdapterPair(
                protector_getter_method(27, 19, '\u9539').intern(),
                protector_getter_method(46, 3, '\0').intern()
        );
        flowState = (flowCounter + 23) % 128;
        return pair;
    }

    @Override
    public final AgentBase createAdapter(IAgent agent) {
        FacebookAdapter adapter = new FacebookAdapter(protector_getter_method(49, 8, '\0').intern(), agent);
        flowCounter = (flowState + 61) % 128;
        return adapter;
    }


    // Counters driving the obfuscated control flow.
    private static int flowState = 1;
    private static int flowCounter = 0;

    private static char[] encodedChars = new char[]{};

    private static long xorKey = -6389712835646519160L;



    // Decodes an obfuscated string constant.
    private static String protector_getter_method (int p, int pz, char pv) {
        flowState = (flowCounter + 59) % 128;

        // pz sets the output length, and p + pz must not pass the end of encodedChars.
        char[] shield = new char[pz];
        for (int i = 0; i < pz; i++) {
        flowCounter = (flowState + 39) % 128;
            // i * xorKey is computed as a long, and the XORed value is cut to its low 16 bits by
            // the cast.
            shield[i] = (char) (encodedChars[p + i] ^ i * xorKey ^ pv);
        }

        flowState = (flowCounter + 47) % 128;
        return new String(shield);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
