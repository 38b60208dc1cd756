/*
 * Adapts a plain Runnable to SafeRunnable so the overlay attach can be posted to a Handler;
 * safeRun just runs the wrapped task.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class SafeRunnableWrapper extends SafeRunnable {
    private TouchOverlayManager owner;
    private Runnable runnable;

    SafeRunnableWrapper(TouchOverlayManager owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    @Override
    public void safeRun() {
        runnable.run();
    }
}
