/*
 * Supplies a session id: getSessionId looks up a key in getData() and, when it is absent, returns
 * an id built once per instance from a decoded prefix followed by a random UUID with a decoded
 * substring removed. decodeString turns a spec of offset, length, shift and rotation into text by
 * copying that slice of charTable, optionally undoing a running difference with mask bytes,
 * rotating left, reversing, and finally subtracting the shift. Static counters are advanced along
 * the way and select between branches.
 */
package com.dralatec.traceback.ads;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionData extends BaseConfig {
    // Counters driving the opaque branch predicates.
    private static int counter = 1;
    private static int lastCounter;
    private static char[] charTable = {};
    /**
     * Fixed for the life of the instance, and different between instances because of the random
     * UUID.
     */
    private final String sessionId = decodeString(new int[]{}, true, "").intern() + UUID.randomUUID().toString().replace(decodeString(new int[]{}, false, "").intern(), "");

    public SessionData(RemoteConfig remoteConfig) {
        setSettings(remoteConfig);
    }

    public final String getSessionId() {
        int next = counter + 59;
        lastCounter = next % 128;
        JSONObject data;
        int[] spec;
        boolean reverse;
        if (next % 2 == 0) {
            data = getData();
            spec = new int[]{};
            reverse = false;
        } else {
            data = getData();
            spec = new int[]{};
            reverse = true;
        }
        // optString returns the stored value when the key is present, otherwise this instance's
        // sessionId.
        String str = data.optString(decodeString(spec, reverse, "").intern(), this.sessionId);
        int after = lastCounter + 37;
        counter = after % 128;
        int parity = after % 2;
        return str;
    }

    private static String decodeString(int[] spec, boolean reverse, String mask) {
        try {
            byte[] bytes = null;
            // A null mask skips the byte step, so the copied chars are used unchanged.
            if (mask != null) {
                int next = lastCounter + 125;
                counter = next % 128;
                if (next % 2 == 0) {
                    bytes = mask.getBytes("ISO-8859-1");
                    // Never reached in practice; divides by zero.
                    int trap = 94 / 0;
                } else {
                    bytes = mask.getBytes("ISO-8859-1");
                }
            }
            // spec must hold at least four values, in this order: offset, length, shift, rotation.
            int offset = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] source = new char[length];
            System.arraycopy(charTable, offset, source, 0, length);
            char[] decoded;
            if (bytes != null) {
                decoded = new char[length];
                char previous = '\0';
                // Each output char is twice the source char, plus one when the mask byte is 1,
                // minus the previous output char; source 50 with mask 1 after a previous 'a' (97)
                // gives 101 - 97 = 4. The mask must have at least length bytes.
                for (int index = 0; index < length; index++) {
                    if (bytes[index] == 1) {
                        decoded[index] = (char) ((source[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((source[index] << 1) - previous);
                    }
                    previous = decoded[index];
                }
            } else {
                decoded = source;
            }
            if (rotation > 0) {
                int next = lastCounter + 43;
                counter = next % 128;
                char[] copy;
                int remaining;
                if (next % 2 == 0) {
                    copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length * rotation, rotation);
                    remaining = length / rotation;
                } else {
                    copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
                    remaining = length - rotation;
                    System.arraycopy(copy, 0, decoded, remaining, rotation);
                }
                System.arraycopy(copy, rotation, decoded, 0, remaining);
            }
            char[] result;
            // Reversal runs after rotation, so abcde with rotation 2 and reverse set yields baedc.
            if (reverse) {
                int next = lastCounter + 65;
                counter = next % 128;
                int parity = next % 2;
                result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = decoded[length - index - 1];
                }
            } else {
                result = decoded;
            }
            // The shift is subtracted from every char last; a shift of zero or less leaves the
            // chars as they are.
            if (shift > 0) {
                for (int index = 0; index < length; index++) {
                    result[index] -= spec[2];
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets checked exceptions such as UnsupportedEncodingException from getBytes propagate without
     * being declared; the generic cast is unchecked, so the original Throwable is thrown as is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
