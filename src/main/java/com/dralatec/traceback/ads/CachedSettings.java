/*
 * Exposes a RemoteConfig, stored as the settings of a BaseConfig, by passing through its ignored
 * names, retry count, entries and batch size, and reads two boolean flags from getData() with
 * built-in fallbacks. The flag keys come from decodeLiteral, which mixes a string with a fixed
 * long through CharArrayMixer and then XORs every character after the first four. Static counters
 * are advanced on each call and select between branches that return the same value.
 */
package com.dralatec.traceback.ads;

import java.util.List;

import org.json.JSONObject;

public final class CachedSettings extends BaseConfig {
    // Counters driving the opaque branch predicates.
    private static int counter = 1;
    private static int lastIndex;
    private static long nativeId = -6066088986631337240L;
    private final boolean debugMode = true;
    private final boolean enabled = true;

    /**
     * The settings must be set here, before any getter runs, because the list and count getters
     * read everything through getSettings().
     */
    public CachedSettings(RemoteConfig remoteConfig) {
        setSettings(remoteConfig);
    }

    public final List<String> getIgnoredNames() {
        int next = lastIndex + 11;
        counter = next % 128;
        int parity = next % 2;
        List<String> defaultKeys = getSettings().getDefaultKeys();
        int after = lastIndex + 3;
        counter = after % 128;
        if (after % 2 != 0) {
            return defaultKeys;
        }
        ((CachedSettings) null).baseHashCode();
        return defaultKeys;
    }

    public final int getRetryCount() {
        int next = lastIndex + 95;
        counter = next % 128;
        int retryCount;
        if (next % 2 == 0) {
            retryCount = getSettings().getRetryCount();
            int length = ((Object[]) null).length;
        } else {
            retryCount = getSettings().getRetryCount();
        }
        return retryCount;
    }

    public final List<String> getEntries() {
        int next = counter + 43;
        lastIndex = next % 128;
        int parity = next % 2;
        List<String> entries = getSettings().getEntries();
        int after = counter + 35;
        lastIndex = after % 128;
        int afterParity = after % 2;
        return entries;
    }

    public final int getBatchSize() {
        int next = counter + 63;
        lastIndex = next % 128;
        int batchSize;
        if (next % 2 == 0) {
            batchSize = getSettings().getBatchSize();
        } else {
            batchSize = getSettings().getBatchSize();
            ((CachedSettings) null).baseHashCode();
        }
        return batchSize;
    }

    public final boolean isEnabled() {
        int next = lastIndex + 57;
        counter = next % 128;
        // Falls back to the enabled field, which is true, when the key is missing from the data
        // object.
        return getData().optBoolean(decodeLiteral("").intern(), this.enabled);
    }

    public final boolean isDebugMode() {
        int next = lastIndex + 53;
        counter = next % 128;
        JSONObject data;
        String key;
        boolean fallback;
        // Both branches read the same data and key, but only this one falls back to debugMode
        // (true); the other falls back to false, so the default depends on the counter's parity.
        if (next % 2 != 0) {
            data = getData();
            key = decodeLiteral("").intern();
            fallback = this.debugMode;
        } else {
            data = getData();
            key = decodeLiteral("").intern();
            fallback = false;
        }
        return data.optBoolean(key, fallback);
    }

    /**
     * A null input leaves chars null, and it is passed to CharArrayMixer.mix as is.
     */
    private static String decodeLiteral(String str) {
        char[] chars = null;
        int next = counter + 119;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            ((CachedSettings) null).baseHashCode();
            if (str != null) {
                chars = str.toCharArray();
            }
        } else if (str != null) {
            chars = str.toCharArray();
        }
        char[] mix = CharArrayMixer.mix(nativeId, chars);
        // The first four mixed chars act as a key: each later char is XORed with mix[index % 4]
        // and with (index - 4) * nativeId, keeping the low 16 bits; index 5, for example, uses
        // mix[1] and 1 * nativeId.
        for (int index = 4; index < mix.length; index++) {
            int step = lastIndex + 103;
            counter = step % 128;
            int parity = step % 2;
            mix[index] = (char) (int) (mix[index] ^ mix[index % 4] ^ (index - 4) * nativeId);
        }
        // Skips the four key chars, so the result has mix.length - 4 characters.
        return new String(mix, 4, mix.length - 4);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
