package com.dralatec.traceback.ads;

import com.dralatec.keeva.Base64;
import com.dralatec.traceback.LogUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacUtils {
    /**
     * Calculates a base64 MAC from a string after removing two patterns from it.
     * @param data The string to create a MAC from
     * @return the Base64-encoded MAC, or null if it could not be calculated
     */
    public static String hmacBase64(String data) {
        try {
            Mac mac = Mac.getInstance(new String(new char[]{}));
            SecretKeySpec secret_key = new SecretKeySpec(
                    decodeString("").intern().getBytes(decodeString("").intern()), mac.getAlgorithm());
            mac.init(secret_key);

            String clearSalt = data.replaceAll(decodeString("").intern(), "");
            String stripped = clearSalt.replaceAll(decodeString("").intern(), "");
            return Base64.encode(mac.doFinal(stripped.getBytes(decodeString("").intern())));
        } catch (Exception e) {
            LogUtils.LogError(decodeString("").intern(), (decodeString("").intern() + e.getLocalizedMessage()));
            return null;
        }
    }

    private static String decodeString(String s) {
        char[] sChars = (s != null ? s.toCharArray() : null);
        char[] chars = CharArrayMixer.mix(key, sChars);
        // the first four chars are the per-string mask
        for (int i = 4; i < chars.length; i++) {
            long masked = chars[i % 4] ^ (i - 4) * key;
            chars[i] = (char) (chars[i] ^ masked);
        }
        return new String(chars, 4, chars.length - 4);
    }
    private static long key = -6360367253833554526L;
}
