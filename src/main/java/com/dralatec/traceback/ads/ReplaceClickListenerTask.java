package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

/**
 * Sets a listener in place of the current one, on the main thread.
 */
final class ReplaceClickListenerTask extends SafeRunnable {
    private final View target;
    private final View.OnClickListener listener;

    ReplaceClickListenerTask(AdsEventHandler owner, View target, View.OnClickListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        target.setOnClickListener(listener);
    }
}
