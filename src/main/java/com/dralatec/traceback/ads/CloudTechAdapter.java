/*
 * Describes the CloudTech ad network provider. Its name comes from decode and its SDK class is
 * CTService. It returns null for both credentials and adapter, so callers get no agent from it.
 */
package com.dralatec.traceback.ads;

import com.cloudtech.ads.core.CTService;
import com.dralatec.traceback.IAgent;

public final class CloudTechAdapter implements NetworkProvider {
    private static final long key = -6390479853996847155L;

    @Override
    public final String getName() {
        return decode("").intern();
    }

    @Override
    public final Class getSdkClass() {
        return CTService.class;
    }

    @Override
    public final Adapters.AdapterPair getCredentials() {
        return null;
    }

    @Override
    public final AgentBase createAdapter(IAgent agent) {
        return null;
    }

    // The first four chars seed the XOR mask for the rest.
    private static String decode(String encoded) {
        char[] array = encoded != null ? encoded.toCharArray() : null;
        char[] buffer = StringDecoder.decode(key, array);
        // Each char from index 4 on is XORed with buffer[i % 4] and with (i - 4) * key cut to 16
        // bits. For example, i = 5 uses buffer[1] and key * 1. Those first four chars are left out
        // of the result, which needs at least four chars.
        for (int i = 4; i < buffer.length; i++) {
            buffer[i] = (char) (int) (buffer[i] ^ buffer[i % 4] ^ ((i - 4) * key));
        }
        return new String(buffer, 4, buffer.length - 4);
    }
}
