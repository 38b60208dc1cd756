/*
 * Stores per-package JSON records in a ReportStore under one shared key prefix and reads them back
 * later. storeRecord adds an expiry thirty days after the given time, that time and a false flag,
 * then writes the record at once. loadAll asks the store for all prefixed entries; the answer
 * passes through RecordCacheEntriesCallback, PackageInspector and RecordCacheFilterCallback before
 * the caller's LoadCallback runs. updateRecord reads one entry asynchronously and
 * RecordCacheValueCallback writes it back. Key strings come from decode, whose table and key the
 * static initializer sets, so it must run before any decode call.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordCache {
    /**
     * Receives the processed records keyed by package name, holding only packages that
     * PackageInspector reported back.
     */
    public interface LoadCallback {
        void onLoaded(Map<String, JSONObject> loadedRecords);
    }

    PackageInspector packageInspector;
    ReportStore reportStore;

    static int sBranchSeed = 1;

    static int sBranchIndex;

    /**
     * Thirty days, 2,592,000,000 ms. storeRecord adds it to the given time to form the expiry, and
     * RecordCacheFilterCallback subtracts it from a stored value.
     */
    static final long mMaxAgeMillis;

    private static char[] sCipherChars;

    private static long sCipherKey;

    public RecordCache(Context context) {
        this.packageInspector = new PackageInspector(context);
        this.reportStore = new ReportStore(context, decode(0, 30, '\ubc00').intern(), decode(30, 29, '\0').intern());
    }

    /**
     * Returns the same PackageInspector that the constructor built; RecordCacheFilterCallback
     * calls it for a second install-time lookup.
     */
    public final PackageInspector getExpiryStore() {
        int i = sBranchSeed + 89;
        sBranchIndex = i % 128;
        PackageInspector inspector = this.packageInspector;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = sBranchIndex + 57;
        sBranchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return inspector;
    }

    public final void storeRecord(String str, long j, JSONObject jSONObject) {
        int i = sBranchSeed + 89;
        sBranchIndex = i % 128;
        int i2 = i % 2;
        // The added fields go into the object that JsonHelper.copyStripping returns, not into the
        // argument.
        JSONObject copyStripping = JsonHelper.copyStripping(jSONObject, true);
        // For example, j = 1,000 gives an expiry of 2,592,001,000, which filterFresh later
        // compares with the current time.
        Long valueOf = Long.valueOf(mMaxAgeMillis + j);
        // If any put fails, the error is logged and the record is still written with the fields
        // added so far.
        try {
            copyStripping.put(decode(59, 9, '\0').intern(), valueOf.longValue());
            copyStripping.put(decode(68, 3, '\0').intern(), j);
            copyStripping.put(decode(71, 4, '\0').intern(), false);
        } catch (JSONException e) {
            LogUtils.LogError(decode(75, 24, '\0').intern(), new StringBuilder().append(decode(99, 38, '\u6de1').intern()).append(e.getLocalizedMessage()).toString());
        }
        // The key is the shared prefix plus the package name; toStorageKey and updateRecord build
        // the same key.
        this.reportStore.putValue(new StringBuilder().append(decode(188, 19, '\ub74e').intern()).append(str).toString(), copyStripping.toString());
        int i3 = sBranchIndex + 91;
        sBranchSeed = i3 % 128;
    }

    public final void loadAll(LoadCallback callback) {
        // The query is the prefix plus one more decoded character; the matching entries arrive in
        // RecordCacheEntriesCallback, which carries the caller's callback along.
        this.reportStore.getEntriesAsync(new StringBuilder().append(decode(188, 19, '\ub74e').intern()).append(decode(137, 1, '\uae69').intern()).toString(), new RecordCacheEntriesCallback(this, callback));
        int i = sBranchSeed + 9;
        sBranchIndex = i % 128;
        int i2 = i % 2;
    }

    // Returns the keys whose stored expiry time has already passed.
    static List<String> filterFresh(Map<String, String> map) {
        List<String> arrayList = new ArrayList<>();
        for (String str : map.keySet()) {
            try {
                JSONObject jSONObject = new JSONObject(map.get(str));
                // optLong yields 0 when the field is missing or not numeric, so such an entry
                // counts as expired. With expiry 2,592,001,000 and a current time of 2,592,001,001
                // the key is returned; entries that fail to parse are logged and left out.
                if (System.currentTimeMillis() <= jSONObject.optLong(decode(59, 9, '\0').intern())) {
                    continue;
                }
                int i = sBranchIndex + 79;
                sBranchSeed = i % 128;
                arrayList.add(str);
                if (i % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            } catch (JSONException e) {
                LogUtils.LogError(decode(75, 24, '\0').intern(), new StringBuilder().append(decode(138, 50, '\ubda8').intern()).append(e.getLocalizedMessage()).toString());
            }
        }
        return arrayList;
    }

    /**
     * The value is read without blocking, and RecordCacheValueCallback writes j into it under the
     * same key str2.
     */
    public final void updateRecord(String str, long j) {
        String str2 = new StringBuilder().append(decode(188, 19, '\ub74e').intern()).append(str).toString();
        this.reportStore.getValueAsync(str2, new RecordCacheValueCallback(this, j, str2));
        int i = sBranchIndex + 35;
        sBranchSeed = i % 128;
    }

    // Prefixes a package name with the storage key prefix.
    public static String toStorageKey(String str) {
        str = new StringBuilder().append(decode(188, 19, '\ub74e').intern()).append(str).toString();
        int i = sBranchIndex + 49;
        sBranchSeed = i % 128;
        if (i % 2 == 0) {
            int i2 = 72 / 0;
        }
        return str;
    }

    /**
     * Each output character is the table character at offset + i, XORed with i times sCipherKey
     * cut to 16 bits and with key; offset + length must stay inside sCipherChars.
     */
    static String decode(int offset, int length, char key) {
        int i2 = sBranchSeed + 25;
        sBranchIndex = i2 % 128;
        char[] cArr = new char[length];
        for (int i3 = 0; i3 < length; i3++) {
            sBranchIndex = (sBranchSeed + 9) % 128;
            cArr[i3] = (char) (sCipherChars[offset + i3] ^ i3 * sCipherKey ^ key);
        }
        return new String(cArr);
    }

    private static void initCipher() {
        sCipherChars = new char[0];
        sCipherKey = 8524741370238640238L;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        // Runs before any decode call, including the one in the constructor.
        initCipher();
        mMaxAgeMillis = TimeUnit.DAYS.toMillis(30);
        int i = sBranchIndex + 33;
        sBranchSeed = i % 128;
        if (i % 2 == 0) {
            ((RecordCache) null).superHashCode();
        }
    }
}
