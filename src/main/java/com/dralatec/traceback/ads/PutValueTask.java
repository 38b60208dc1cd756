/*
 * Writes one key-value pair into the ReportStore when run on the store's handler thread; nothing
 * is reported back, and its callback field stays null.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class PutValueTask   extends SafeRunnable{ private ReportStore store;private String key;private String value;private ReportStore.JsonEventSink callback;PutValueTask(ReportStore store, String key, String value) { super();this.store = store;this.key = key;this.value = value;this.callback = null;}@Override public final void safeRun( ) { store.putValue(key, value); }}
