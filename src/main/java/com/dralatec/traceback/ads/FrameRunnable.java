/*
 * Runs one frame pass. If the dispatcher is still scheduled, it notifies every listener and then
 * queues itself again, through Choreographer on API 16 and above or with a 50 ms handler delay
 * below that. Otherwise it drops the cached frame callback, and the loop ends.
 */
package com.dralatec.traceback.ads;

import android.os.Build;
import android.view.Choreographer;

import com.dralatec.traceback.SafeRunnable;

final class FrameRunnable extends SafeRunnable {
    private FrameDispatcher dispatcher;

    FrameRunnable(FrameDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void safeRun() {
        synchronized (dispatcher) {
            if (dispatcher.scheduled) {
                for (FinishListener listener : dispatcher.listeners) {
                    listener.onFinished();
                }
                if (Build.VERSION.SDK_INT >= 16) {
                    // One relay is cached and reused, so later passes repost the same callback
                    // object.
                    if (dispatcher.frameCallback == null) {
                        dispatcher.frameCallback = new FrameCallbackRelay(this);
                    }
                    Choreographer.getInstance().postFrameCallback(dispatcher.frameCallback);
                }
                else {
                    dispatcher.handler.postDelayed(this, 50);
                }
            }
            else {
                dispatcher.frameCallback = null;
            }
        }
    }
}
