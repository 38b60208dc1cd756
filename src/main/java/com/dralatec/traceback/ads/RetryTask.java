/*
 * Re-runs the owner's upload with a SyncCallback's saved context and state when that callback's
 * delayed retry fires.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class RetryTask extends SafeRunnable {
    private SyncCallback callback;

    RetryTask(SyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        this.callback.owner.upload(this.callback.context, this.callback.state);
    }
}
