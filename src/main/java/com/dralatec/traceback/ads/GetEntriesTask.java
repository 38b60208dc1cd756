/*
 * Reads every entry matching a key from the ReportStore on the store's background handler thread.
 * It then posts the resulting map to the main thread, where GetEntriesCallbackTask passes it to
 * the caller's callback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;

final class GetEntriesTask extends SafeRunnable{ private ReportStore store;private String key;final ReportStore.EntriesCallback callback;GetEntriesTask(ReportStore store, String key, ReportStore.EntriesCallback callback) { super();this.store = store;this.key = key;this.callback = callback;}@Override public final void safeRun( ) { HashMap<String, String> entries = store.getEntries(key); Dispatcher.runOnMainThread(new GetEntriesCallbackTask(this, entries)); }}
