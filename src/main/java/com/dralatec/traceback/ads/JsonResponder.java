/*
 * Wraps one string value in a single-entry JSON object and passes it to a JsonSender. The entry
 * key and the label given to send are produced at run time by decryptString, not written as
 * literals. decryptString rebuilds a string one character at a time from key and salt arrays that
 * CipherRound.mixRound updates before each character. If building the object throws JSONException,
 * the error is logged through LogUtils and nothing is sent.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class contains method
 * {@link #sendJsonResult}.
 */
public final class JsonResponder {

    /**
     * Default constructor for JsonResponder.
     */
    public JsonResponder() {
    }

    /**
     * Static state shared by every call; offset, scaleFactor and seed are combined into each
     * output character of decryptString.
     */
    private static int position = 1;
    private static int step;
    private static char seed = 58665;
    private static int scaleFactor;
    private static long offset;

    /**
     * Puts the value into a JSON object and passes it to the sender.
     *
     * @param value the value to send.
     * @param sender the receiver of the JSON object.
     */
    public static void sendJsonResult(String value, JsonSender sender) {
        JSONObject object = new JSONObject();
        try {
            object.put(decryptString("", '\uf74f', "\0\0\0\0", 0, "").intern(), value);
            sender.send(decryptString("", '\0', "\0\0\0\0", 496223564, "").intern(), object);
        } catch (JSONException e) {
            // Logging and returning before send means the sender is never called with a partly
            // built object.
            LogUtils.LogError(decryptString("", '\u7260', "\0\0\0\0", 1066933504, "").intern(),
                    decryptString("", '\u31a8', "\0\0\0\0", 1788338072, "").intern(), e);
            return;
        }
        step = (position + 103) % 128;
        if (step % 2 != 0) {
            int trap = 60 / 0;
        }
    }

    private static String decryptString(String key, char initial, String salt, int offset, String text) {
        char[] data = null;
        step = (position + 35) % 128;
        if (step % 2 != 0) {
            // dereferences null, so this branch always throws
            ((JsonResponder) null).superHashCode();
            if (text != null) {
                data = text.toCharArray();
            }
        } else if (text != null) {
            data = text.toCharArray();
        }
        char[] saltChars = salt != null ? salt.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        // The clones leave the strings passed in unchanged. Key slot 0 and salt slot 2 are then
        // modified, so the key needs at least one character and the salt at least three.
        keyChars = (char[]) keyChars.clone();
        saltChars = (char[]) saltChars.clone();
        keyChars[0] = (char) (keyChars[0] ^ initial);
        saltChars[2] = (char) (saltChars[2] + offset);

        int length = data.length;
        char[] output = new char[length];
        for (int i = 0; i < length; ) {
            step = (position + 33) % 128;
            if (step % 2 != 0) {
                CipherRound.mixRound(keyChars, saltChars, i);
                output[i] = (char) (int) (((data[i] ^ keyChars[i - 3 << 3]) - JsonResponder.offset) * JsonResponder.scaleFactor + JsonResponder.seed);
                i += 23;
                continue;
            }
            // mixRound runs before each read, so every position sees freshly mixed key state. The
            // key slot is (i + 3) % 4, so positions 0, 1, 2, 3, 4 read slots 3, 0, 1, 2, 3, and
            // the result is then XORed with the three static fields.
            CipherRound.mixRound(keyChars, saltChars, i);
            output[i] = (char) ((int) ((data[i] ^ keyChars[(i + 3) % 4]) ^ JsonResponder.offset ^ JsonResponder.scaleFactor ^ JsonResponder.seed));
            i++;
        }
        return new String(output);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
