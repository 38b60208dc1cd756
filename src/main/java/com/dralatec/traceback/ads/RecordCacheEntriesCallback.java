/*
 * Takes the raw entries loaded under the record prefix and strips that prefix from each key to
 * recover package names. It then passes the names to PackageInspector.filterInstalledPackages with
 * a RecordCacheFilterCallback, which gets the raw map and a new empty result map.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class RecordCacheEntriesCallback implements ReportStore.EntriesCallback {
    final RecordCache outer;
    final RecordCache.LoadCallback callback;

    RecordCacheEntriesCallback(RecordCache outer, RecordCache.LoadCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public final void onResult(HashMap<String, String> rawEntries) {
        HashMap hashMap = new HashMap();
        List arrayList = new ArrayList();
        Iterator iterator = rawEntries.keySet().iterator();
        while (iterator.hasNext()) {
            int i = RecordCache.sBranchSeed + 45;
            RecordCache.sBranchIndex = i % 128;
            String str = (String) iterator.next();
            String prefix;
            if (i % 2 != 0) {
                prefix = RecordCache.decode(30864, 62, '\ub74e').intern();
            } else {
                prefix = RecordCache.decode(188, 19, '\ub74e').intern();
            }
            // Requires every key to begin with the prefix: for example, prefix plus "com.example"
            // becomes "com.example".
            arrayList.add(str.substring(prefix.length()));
        }
        int i = RecordCache.sBranchIndex + 23;
        RecordCache.sBranchSeed = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // rawEntries goes along so the next step can find each stored JSON by rebuilding its key
        // with toStorageKey.
        this.outer.packageInspector.filterInstalledPackages(arrayList, new RecordCacheFilterCallback(this, rawEntries, hashMap));
    }
}
