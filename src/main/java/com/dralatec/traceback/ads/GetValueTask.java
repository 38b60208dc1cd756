/*
 * Looks up one value by key in the ReportStore on the store's handler thread. It then hands the
 * result to GetValueCallbackTask, which runs on the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class GetValueTask   extends SafeRunnable{ private ReportStore store;private String key;final ReportStore.ValueCallback callback;GetValueTask(ReportStore store, String key, ReportStore.ValueCallback callback) { super();this.store = store;this.key = key;this.callback = callback;}@Override public final void safeRun( ) { String value = store.getValue(key); Dispatcher.runOnMainThread(new GetValueCallbackTask(this, value)); }}
