/*
 * Deletes the value stored under one key in the ReportStore, run on the store's handler thread
 * with no completion callback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class RemoveValueTask extends SafeRunnable{ private ReportStore store;private String key;private ReportStore.JsonEventSink callback;RemoveValueTask(ReportStore store, String key) { super();this.store = store;this.key = key;this.callback = null;}@Override public final void safeRun( ) { store.removeValue(key); }}
