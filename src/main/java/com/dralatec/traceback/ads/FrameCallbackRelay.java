package com.dralatec.traceback.ads;

import android.view.Choreographer;

/**
 * Adapts a FrameRunnable to Choreographer's frame callback, so each frame it is posted for runs
 * the runnable again and ignores the frame timestamp.
 */
final class FrameCallbackRelay implements Choreographer.FrameCallback {

    private FrameRunnable outer;

    FrameCallbackRelay(FrameRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        outer.run();
    }
}
