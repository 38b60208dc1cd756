/*
 * Runs one frame tick while frameScheduled is set: it notifies every current listener on the main
 * thread, then arranges the next tick.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.os.Build;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Iterator;

final class FrameLoopTask extends FrameTask {
    private FrameDispatcher frameDispatcher;

    FrameLoopTask(FrameDispatcher frameDispatcher) {
        super();
        this.frameDispatcher = frameDispatcher;
    }

    @Override
    public final void run() {
        // Once the flag is cleared, the loop ends and the callback is dropped, so a restart builds
        // a fresh one.
        if (!this.frameDispatcher.frameScheduled) {
            this.frameDispatcher.frameCallback = null;
            return;
        }
        // Iterating a copy lets listeners be added or removed while notifications are posted.
        Iterator it = new HashSet(this.frameDispatcher.listeners).iterator();
        while (it.hasNext()) {
            this.frameDispatcher.mainHandler.post(new NotifyFrameTask((FrameListener) it.next()));
        }
        if (Build.VERSION.SDK_INT >= 16) {
            if (this.frameDispatcher.frameCallback == null) {
                this.frameDispatcher.frameCallback = new ChoreoFrameCallback(this);
            }
            Choreographer.getInstance().postFrameCallback(this.frameDispatcher.frameCallback);
            return;
        }
        // Without a Choreographer callback below API 16, the task reposts itself every 50 ms.
        ThreadHelper.postDelayed((Runnable) this, 50L);
    }
}
