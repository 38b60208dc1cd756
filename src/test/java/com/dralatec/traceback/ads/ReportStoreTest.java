/*
 * Exercises ReportStore under Robolectric, where every store here is opened on the application
 * context kept by setUp. A value written through one ReportStore object is read back through a new
 * object given the same store name, while a store with another name keeps its own value for the
 * same key. Prefix queries return matching keys in the order each key was first written, with an
 * optional limit. Async calls are posted to the store's handler looper and run in posting order,
 * and their callbacks are delivered on the main looper.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's key/value store: ReportStore over Keeva. */
@RunWith(RobolectricTestRunner.class)
public class ReportStoreTest {

    private Context context;
    private ReportStore store;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Each test starts with a store named "main"; any ReportStore built later with that name
        // reads the same data.
        store = new ReportStore(context, "main", "");
    }

    @Test
    public void valuesOutliveTheStoreObjectAndStayInTheirOwnStore() {
        store.putValue("uid|first", "1");
        // The second write replaces the first, so the fresh "main" store below reads "2", not "1".
        store.putValue("uid|first", "2");
        // The "other" store keeps its own value for the same key, so removing the key from "main"
        // later leaves "elsewhere" in place.
        new ReportStore(context, "other", "").putValue("uid|first", "elsewhere");

        assertEquals("2", new ReportStore(context, "main", "").getValue("uid|first"));
        store.removeValue("uid|first");
        assertNull(store.getValue("uid|first"));
        assertEquals("elsewhere", new ReportStore(context, "other", "").getValue("uid|first"));
    }

    @Test
    public void queriesArePrefixesInFirstWriteOrderAndLimited() {
        store.putValue("q:2", "b");
        store.putValue("q:1", "a");
        // This key and the "q:%" key below check that the underscore and the percent sign are
        // matched literally, so neither acts as a wildcard in the prefix.
        store.putValue("q_3", "not a match: _ is no wildcard");
        store.putValue("q:%", "c");
        // Rewriting "q:2" updates its value to "b2" but keeps its first-write place, so the
        // expected order stays q:2, q:1, q:%.
        store.putValue("q:2", "b2");
        store.putValue("r:1", "other prefix");

        HashMap<String, String> all = store.getEntries("q:");
        assertEquals(Arrays.asList("q:2", "q:1", "q:%"), new ArrayList<String>(all.keySet()));
        assertEquals("b2", all.get("q:2"));
        assertEquals(3, store.countEntries("q:"));
        // With a limit of 2, the first two keys in write order remain (q:2 and q:1), and q:% is
        // dropped.
        assertEquals(Arrays.asList("q:2", "q:1"), new ArrayList<String>(store.getEntriesLimited("q:", 2).keySet()));
        // A prefix with no match gives a count of zero and an empty map, not null.
        assertEquals(0, store.countEntries("s:"));
        assertTrue(store.getEntries("s:").isEmpty());
    }

    @Test
    public void asyncCallsRunInPostingOrderAndAnswerOnTheMainThread() {
        final List<String> seen = new ArrayList<String>();
        // The four calls below are only posted here; none of them runs until the loopers are idled
        // at the end.
        store.putValueAsync("k", "v1");
        store.getValueAsync("k", new ReportStore.ValueCallback() {
            @Override
            public void onResult(String value) {
                // The value is tagged with the looper that delivered it, so the assertion also
                // proves the callback ran on the main thread.
                seen.add(value + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : "@other"));
            }
        });
        // The remove is posted between the two reads, so the second read gives null only if
        // posting order is kept.
        store.removeValueAsync("k");
        store.getValueAsync("k", new ReportStore.ValueCallback() {
            @Override
            public void onResult(String value) {
                // String.valueOf turns a null result into "null" so it can be compared in the
                // list.
                seen.add(String.valueOf(value));
            }
        });

        // The store's looper is idled first so the posted work runs and queues its callbacks, and
        // then the main looper so those callbacks are delivered.
        shadowOf(ReportStore.getHandler().getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("v1@main", "null"), seen);
    }
}
