/*
 * Stores a value together with the current time under a derived timestamp key, on the store's
 * handler thread, so later isExpired checks have a write time to compare.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class PutValueWithTimestampTask   extends SafeRunnable{ private ReportStore store;private String key;private String value;private ReportStore.JsonEventSink callback;PutValueWithTimestampTask(ReportStore store, String key, String value) { super();this.store = store;this.key = key;this.value = value;this.callback = null;}@Override public final void safeRun( ) { store.putValueWithTimestamp(key, value); }}
