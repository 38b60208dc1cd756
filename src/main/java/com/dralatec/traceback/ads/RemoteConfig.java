/*
 * Holds a JSON settings object obtained through a ContentCache and answers typed lookups against
 * it, each with a fallback for a missing key. load stores a cached string right away if it parses,
 * and also registers a listener that replaces the object whenever it receives a non-empty,
 * parseable result. Until then config is an empty object, so every getter returns its default.
 * List values go through JsonHelper.getStringList and numbers through optInt, and all keys are
 * produced by decodeLiteral from a static char table.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {
    // Counters driving the opaque branch predicates.
    private static int lastStep;
    private static int step = 1;
    private static char[] table = {};
    private static long uid = -2320132418766486867L;
    /**
     * Default for getDefaultKeys: two decoded keys plus an empty string, in a fixed-size list from
     * Arrays.asList.
     */
    private final List<String> defaultKeys = Arrays.asList(decodeLiteral(0, 20, '\0').intern(), decodeLiteral(20, 15, '\0').intern(), "");
    private final int defaultRetryCount = 7;
    /**
     * Nothing in this class adds to this list; it only serves as the fallback for getEntries.
     */
    private final List<String> entries = new ArrayList<>();
    private final int defaultBatchSize = 2;
    /**
     * Starts as an empty object, so the getters work before load and keep their defaults if no
     * parseable JSON ever arrives.
     */
    private JSONObject config = new JSONObject();

    public RemoteConfig() {
    }

    final void load(ContentCache contentCache) {
        // The listener can replace config later, independently of the returned value handled
        // below.
        String load = contentCache.load(decodeLiteral(35, 9, '\0').intern(), decodeLiteral(44, 3, '\u3d7e').intern(), new ResultListener() {
            @Override
            public final void onResult(String str) {
                int next = step + 61;
                lastStep = next % 128;
                if (next % 2 != 0) {
                    boolean empty = TextUtils.isEmpty(str);
                    ((RemoteConfig) null).baseHashCode();
                    if (empty) {
                        return;
                    }
                } else if (TextUtils.isEmpty(str)) {
                    return;
                }
                // Malformed JSON is ignored here and the previous config stays in place.
                try {
                    RemoteConfig.this.config = new JSONObject(str);
                } catch (JSONException e) {
                    return;
                }
                int after = step + 11;
                lastStep = after % 128;
                if (after % 2 != 0) {
                    int trap = 72 / 0;
                }
            }
        });
        // An empty or malformed cached value leaves config as it was.
        if (!TextUtils.isEmpty(load)) {
            try {
                this.config = new JSONObject(load);
                return;
            } catch (JSONException e) {
            }
        }
        int next = lastStep + 7;
        step = next % 128;
        if (next % 2 != 0) {
            return;
        }
        int trap = 80 / 0;
    }

    final List<String> getDefaultKeys() {
        int next = step + 61;
        lastStep = next % 128;
        int parity = next % 2;
        List<String> stringList = JsonHelper.getStringList(this.config, decodeLiteral(47, 3, '\ub5f7').intern(), this.defaultKeys);
        int after = step + 5;
        lastStep = after % 128;
        if (after % 2 != 0) {
            int trap = 25 / 0;
        }
        return stringList;
    }

    final int getRetryCount() {
        int next = step + 31;
        lastStep = next % 128;
        JSONObject object;
        String key;
        int fallback;
        // The branches decode different keys and use different fallbacks, 7 and 16, so the key
        // read and the default both depend on the counter's parity.
        if (next % 2 == 0) {
            object = this.config;
            key = decodeLiteral(50, 4, '\ua784').intern();
            fallback = this.defaultRetryCount;
        } else {
            object = this.config;
            key = decodeLiteral(25, 3, '\ua784').intern();
            fallback = 16;
        }
        int optInt = object.optInt(key, fallback);
        int after = lastStep + 121;
        step = after % 128;
        if (after % 2 != 0) {
            return optInt;
        }
        int length = ((Object[]) null).length;
        return optInt;
    }

    final List<String> getEntries() {
        int next = lastStep + 33;
        step = next % 128;
        int parity = next % 2;
        List<String> stringList = JsonHelper.getStringList(this.config, decodeLiteral(54, 3, '\0').intern(), this.entries);
        int after = step + 89;
        lastStep = after % 128;
        int afterParity = after % 2;
        return stringList;
    }

    final int getBatchSize() {
        int next = step + 119;
        lastStep = next % 128;
        // As in getRetryCount, parity picks the key and the fallback: 2 on an even sum, 5
        // otherwise.
        return next % 2 == 0 ? this.config.optInt(decodeLiteral(57, 4, '\u89a0').intern(), this.defaultBatchSize)
                : this.config.optInt(decodeLiteral(121, 3, '\u89a0').intern(), 5);
    }

    public final List<String> getWhitelist() {
        // The fallback is a new ArrayList on every call rather than a shared field.
        List<String> stringList = JsonHelper.getStringList(this.config, decodeLiteral(61, 3, '\0').intern(), new ArrayList());
        int next = step + 69;
        lastStep = next % 128;
        int parity = next % 2;
        return stringList;
    }

    public final List<String> getBlacklist() {
        List<String> stringList = JsonHelper.getStringList(this.config, decodeLiteral(64, 3, '\0').intern(), new ArrayList());
        int next = lastStep + 89;
        step = next % 128;
        int parity = next % 2;
        return stringList;
    }

    public final JSONObject getNestedConfig() {
        int next = step + 13;
        lastStep = next % 128;
        int parity = next % 2;
        JSONObject optJSONObject = this.config.optJSONObject(decodeLiteral(67, 6, '\0').intern());
        // Never returns null: a missing or non-object value yields a new empty JSONObject, and
        // changes made to that object are not stored in config.
        JSONObject jSONObject = optJSONObject == null ? new JSONObject() : optJSONObject;
        int after = lastStep + 89;
        step = after % 128;
        int afterParity = after % 2;
        return jSONObject;
    }

    /**
     * Each char is table[offset + index] XORed with index * uid and with key, keeping the low 16
     * bits, so it reads table[offset] through table[offset + length - 1]; a key of '\0' leaves
     * only the first two terms.
     */
    private static String decodeLiteral(int offset, int length, char key) {
        char[] chars = new char[length];
        int next = step + 115;
        lastStep = next % 128;
        int parity = next % 2;
        int index = 0;
        while (true) {
            boolean decoy = true;
            if (index >= length) {
                return new String(chars);
            }
            int branch = lastStep + 65;
            step = branch % 128;
            if (branch % 2 != 0) {
                decoy = false;
            }
            if (decoy) {
                chars[index] = (char) (int) (table[offset >> index] % (index * uid) % key);
                index += 16;
                continue;
            }
            chars[index] = (char) (int) (table[offset + index] ^ index * uid ^ key);
            index++;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
