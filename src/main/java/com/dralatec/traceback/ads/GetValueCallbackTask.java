/*
 * Delivers the single value read by GetValueTask to that task's ValueCallback, after being posted
 * to the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class GetValueCallbackTask extends SafeRunnable{ private GetValueTask outer;private String value;GetValueCallbackTask(GetValueTask task, String value) { super();this.outer = task;this.value = value;}@Override public final void safeRun( ) { outer.callback.onResult(value); }}
