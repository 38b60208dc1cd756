/*
 * Captures the request arguments at construction and, when a user agent arrives through onResult,
 * forwards them with a decoded string to AdsManager.startFetch. The parity of counter + 3 selects
 * one of two decoded strings. onResult and decrypt both rewrite the static sequence and counter,
 * so the choice depends on earlier calls across instances. decrypt builds each character from the
 * shared pool, reading its input from the end backwards, adjusting the index by shift and
 * subtracting offset.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Passes the received result on to AdsManager.startFetch together with the stored request data.
 */
final class ResponseHandler implements ResultListener {
    private Context context;
    private String productId;
    private List items;
    private String token;
    private NetworkProvider callback;
    private AdsManager manager;

    ResponseHandler(AdsManager manager, Context context, List items, String productId, String token, NetworkProvider callback) {
        this.manager = manager;
        this.context = context;
        this.items = items;
        this.productId = productId;
        this.token = token;
        this.callback = callback;
    }

    private static int sequence = 1, counter = 0;
    private static int offset = 258;
    /**
     * Select decrypt's branch: enabled picks the prefix-bytes path; otherwise reversed picks the
     * key path; otherwise the indices path is used.
     */
    private static boolean enabled = true, reversed = true;
    private static char[] keyChars = {};

    @Override
    public final void onResult(final String userAgent) {
        // Example: with counter 0, next is 3, which is odd, so the first decoded string is chosen
        // and sequence becomes 3.
        int next = counter + 3;
        sequence = next % 128;
        if (next % 2 != 0) {
            AdsManager.startFetch(this.manager, this.context, this.items, this.productId, this.token, this.callback, userAgent, decrypt(null, 127, null, "").intern());
        } else {
            AdsManager.startFetch(this.manager, this.context, this.items, this.productId, this.token, this.callback, userAgent, decrypt(null, 55, null, "").intern());
        }
    }

    /** Decodes an obfuscated string from the character pool, read in reverse order. */
    private static String decrypt(int[] indices, int shift, String key, String prefix) {
        try {
            byte[] prefixBytes = null;
            if (prefix != null) {
                counter = (sequence + 31) % 128;
                prefixBytes = prefix.getBytes("");
            }
            // key may be null; only the reversed branch reads keyArray.
            char[] keyArray = key != null ? key.toCharArray() : null;
            char[] pool = keyChars;
            int mod = offset;
            int length;
            char[] result;
            int i, k;
            String decoded;
            if (enabled) {
                sequence = (counter + 119) % 128;
                length = prefixBytes.length;
                result = new char[length];
                i = 0;
                while (i < length) {
                    int next = sequence + 27;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        result[i] = (char) (pool[prefixBytes[length / 0 >>> i] * shift] % mod);
                        i += 22;
                        continue;
                    }
                    // Output position i comes from byte length-1-i, so for length 3, i=0 reads
                    // byte 2; that pool entry plus shift, minus offset, gives the char.
                    result[i] = (char) (pool[prefixBytes[length - 1 - i] + shift] - mod);
                    i++;
                }
                return new String(result);
            } else if (reversed) {
                length = keyArray.length;
                result = new char[length];
                for (k = 0; k < length; k++) {
                    // Same reversal over key chars, but shift is subtracted from the pool index
                    // instead of added.
                    result[k] = (char) (pool[keyArray[length - 1 - k] - shift] - mod);
                }
                return new String(result);
            } else {
                length = indices.length;
                result = new char[length];
                for (k = 0; k < length; k++) {
                    // Indices path: like the key path, reading the index array from its end.
                    result[k] = (char) (pool[indices[length - 1 - k] - shift] - mod);
                }
                decoded = new String(result);
                sequence = (counter + 77) % 128;
                return decoded;
            }
        } catch (UnsupportedEncodingException e) {
            // Lets the UnsupportedEncodingException from getBytes escape unchecked, so neither
            // decrypt nor onResult declares it.
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception is thrown unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
