/*
 * Holds one linked resource parsed from JSON: a name and a url interned through StringPool, a
 * nested JSON object and a list of string tags. Each field's key comes from the private decoder,
 * which passes the static long key and the input characters to StringDecoder and then rewrites the
 * returned buffer in place.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ResourceLink {
    private String name;
    private JSONObject json;
    private List<String> tags;
    private String url;

    public ResourceLink(JSONObject json) {
        this.name = StringPool
                .intern(json.optString(decryptString("")
                        .intern()));
        this.json = json
                .optJSONObject(decryptString("")
                        .intern());
        this.tags = JsonHelper.getStringList(json,
                decryptString("")
                        .intern(),
                new ArrayList());
        this.url = StringPool.intern(json.optString(decryptString("")
                .intern()));
    }

    public final String getName() {
        return this.name;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final String getUrl() {
        return this.url;
    }

    private static long key = -2324110660850463661L;
    private static int opCounter = 1;
    private static int opState;

    // Decodes an obfuscated string literal; the first four chars of the mixed buffer are the key block.
    private static String decryptString(String cipherText) {
        int ax = opCounter + 17;
        opState = ax % 128;
        if (ax % 2 != 0) {
            ((ResourceLink) null).superHashCode();
        }
        char[] b = StringDecoder.decode(key, cipherText != null ? cipherText.toCharArray() : null);
        // Decoding starts at index 4 because the first four characters are a key block that is
        // mixed into later characters and dropped from the result.
        int i = 4;
        while (i < b.length) {
            int ax2 = opCounter + 13;
            opState = ax2 % 128;
            if (ax2 % 2 == 0) {
                // opCounter is never assigned in this class, so ax2 is always 14 and this XOR
                // branch runs for every character; the long product (i - 4) * key is cut to its
                // low 16 bits by the char cast.
                b[i] = (char) (b[i] ^ b[i % 4] ^ (i - 4) * key);
                i++;
            } else {
                b[i] = (char) ((b[i] | b[i >>> 4]) + ((i >> 4) + key));
                i += 53;
            }
        }
        // The buffer must hold at least four characters, or the length passed here is negative.
        return new String(b, 4, b.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
