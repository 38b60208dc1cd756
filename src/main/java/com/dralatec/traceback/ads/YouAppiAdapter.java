/*
 * Describes the YouAPPi ad network provider. Its name comes from decode and its SDK class is
 * YouAPPi. It returns null credentials and a null adapter.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.youappi.sdk.YouAPPi;

public final class YouAppiAdapter implements NetworkProvider {
    private static final char key1 = (char) 40514;
    private static final char key2 = (char) 17562;
    private static final char key3 = (char) 23231;
    private static final char key4 = (char) 10394;

    @Override
    public final String getName() {
        return decode("").intern();
    }

    @Override
    public final Class getSdkClass() {
        return YouAPPi.class;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        return null;
    }

    @Override
    public final AgentBase createAdapter(IAgent agent) {
        return null;
    }

    // Decrypts pairs of chars; the first decrypted char holds the text length.
    private static String decode(String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] dest = new char[source.length];
        char[] input = new char[2];
        // The input length must be even, since an odd length sends source[i + 1] past the end.
        for (int i = 0; i < source.length; i += 2) {
            input[0] = source[i];
            input[1] = source[i + 1];
            // The two-char buffer is decrypted in place, with the keys passed in the order key4 to
            // key1.
            CipherHelper.decrypt(input, key4, key3, key2, key1);
            dest[i] = input[0];
            dest[i + 1] = input[1];
        }
        // With dest[0] = 5, the result is dest[1] through dest[5]. A count above source.length - 1
        // throws.
        int length = dest[0];
        return new String(dest, 1, length);
    }
}
