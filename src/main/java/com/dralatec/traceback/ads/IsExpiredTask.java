/*
 * Checks on the store's background thread whether the timestamp saved for a key is missing or at
 * least maxAge old. It then posts the boolean to the main thread through IsExpiredCallbackTask.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class IsExpiredTask   extends SafeRunnable{ private ReportStore store;private String key;private long maxAge;final ReportStore.BooleanCallback callback;IsExpiredTask(ReportStore store, String key, long maxAge, ReportStore.BooleanCallback callback) { super();this.store = store;this.key = key;this.maxAge = maxAge;this.callback = callback;}@Override public final void safeRun( ) { boolean expired = store.isExpired(key, maxAge); Dispatcher.runOnMainThread(new IsExpiredCallbackTask(this, expired)); }}
