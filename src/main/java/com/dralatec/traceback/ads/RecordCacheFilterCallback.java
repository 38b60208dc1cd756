/*
 * For each package name that PackageInspector returns, rebuilds the storage key, parses the stored
 * JSON and rewrites one long field. The new value is measured from the package's first install
 * time, or from now when that time is not positive. It also stores the install time, collects the
 * record under the package name and schedules deletion of the stored entry. Afterwards it deletes
 * every raw entry that filterFresh reports as expired and hands the collected map to the caller's
 * LoadCallback. rawEntries and loadedRecords are the maps that RecordCacheEntriesCallback created.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class RecordCacheFilterCallback implements PackageInspector.PackageFilterCallback {
    private static int sBranchSeed = 1;
    private static long sKey = -5381062814739745987L;
    private static int sBranchIndex;
    private RecordCacheEntriesCallback entriesCallback;
    private HashMap<String, String> rawEntries;
    private Map loadedRecords;

    RecordCacheFilterCallback(RecordCacheEntriesCallback recordCacheEntriesCallback, HashMap hashMap, Map map) {
        this.entriesCallback = recordCacheEntriesCallback;
        this.rawEntries = hashMap;
        this.loadedRecords = map;
    }

    @Override
    public final void onPackageNamesFound(List<String> list) {
        Iterator<String> it = list.iterator();
        int i = sBranchIndex + 37;
        sBranchSeed = i % 128;
        if (i % 2 == 0) {
        }
        while (it.hasNext()) {
            String str = it.next();
            // Looks up the stored string with the full prefixed key, since rawEntries keeps the
            // keys exactly as the store returned them.
            String str2 = (String) this.rawEntries.get(RecordCache.toStorageKey(str));
            long firstInstallTime = this.entriesCallback.outer.packageInspector.getFirstInstallTime(str);
            try {
                JSONObject jSONObject = new JSONObject(str2);
                // The stored long minus mMaxAgeMillis gives a base time, and the new value is the
                // install time minus that base. For example, 2,592,001,000 gives a base of 1,000,
                // and an install time of 5,000 gives 4,000.
                if (firstInstallTime > 0) {
                    int i2 = sBranchIndex + 85;
                    sBranchSeed = i2 % 128;
                    // getLong throws JSONException when the field is missing; the catch below logs
                    // it, and that package is then left out of loadedRecords.
                    jSONObject.put(decode("").intern(), firstInstallTime - (jSONObject.getLong(decode("").intern()) - RecordCache.mMaxAgeMillis));
                } else {
                    jSONObject.put(decode("").intern(), System.currentTimeMillis() - (jSONObject.getLong(decode("").intern()) - RecordCache.mMaxAgeMillis));
                    int i3 = sBranchIndex + 109;
                    sBranchSeed = i3 % 128;
                }
                jSONObject.put(decode("").intern(), this.entriesCallback.outer.getExpiryStore().getFirstInstallTime(str));
                this.loadedRecords.put(str, jSONObject);
            } catch (JSONException e) {
                LogUtils.LogError(decode("").intern(), new StringBuilder().append(decode("").intern()).append(e.getLocalizedMessage()).toString());
            }
            // Deletion is scheduled whether or not parsing succeeded, so each matched entry is
            // read only once.
            this.entriesCallback.outer.reportStore.removeValueAsync(RecordCache.toStorageKey(str));
            int i2 = sBranchIndex + 65;
            sBranchSeed = i2 % 128;
        }
        // Checks all raw entries, including ones just scheduled for deletion; the keys returned
        // are already prefixed and can be removed as they are.
        for (String str3 : RecordCache.filterFresh(this.rawEntries)) {
            this.entriesCallback.outer.reportStore.removeValueAsync(str3);
        }
        // The caller is told after every name has been handled, on the thread that called
        // onPackageNamesFound.
        this.entriesCallback.callback.onLoaded(this.loadedRecords);
    }

    private static String decode(String str) {
        char[] input = null;
        if (str != null) {
            int i = sBranchIndex + 107;
            sBranchSeed = i % 128;
            input = str.toCharArray();
        }
        // The input chars, or null, are mixed with sKey first; the first four mixed characters
        // then act as a repeating XOR key for the rest.
        char[] chars = CharArrayMixer.mix(sKey, input);
        int i = 4;
        while (i < chars.length) {
            int i1 = sBranchIndex + 73;
            sBranchSeed = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = i / 4;
                chars[i] = (char) ((chars[i] | chars[i << 5]) / (i2 / sKey));
                i += 80;
                continue;
            }
            // Each character from index 4 on is XORed with one of the first four and with (i − 4)
            // times sKey cut to 16 bits.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * sKey);
            i++;
        }
        // Drops the first four key characters, so the mixed array must hold at least four.
        return new String(chars, 4, chars.length - 4);
    }
}
