package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

/**
 * Sets a listener in place of the current one, on the main thread.
 */
final class ReplaceTouchListenerTask extends SafeRunnable {
    private final View target;
    private final View.OnTouchListener listener;

    ReplaceTouchListenerTask(AdsEventHandler owner, View target, View.OnTouchListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        target.setOnTouchListener(listener);
    }
}
