/*
 * Passes the expiry result computed by IsExpiredTask to that task's BooleanCallback, running on
 * the main thread where it was posted.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class IsExpiredCallbackTask extends SafeRunnable{ private IsExpiredTask outer;private boolean expired;IsExpiredCallbackTask(IsExpiredTask task, boolean expired) { super();this.outer = task;this.expired = expired;}@Override public final void safeRun( ) { outer.callback.onResult(expired); }}
