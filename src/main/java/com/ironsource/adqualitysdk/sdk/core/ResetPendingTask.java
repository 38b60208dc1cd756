/*
 * Clears frameScheduled, so the next FrameLoopTask run stops the loop and a later add or start can
 * schedule a new one.
 */
package com.ironsource.adqualitysdk.sdk.core;

final class ResetPendingTask extends FrameTask {
    private FrameDispatcher frameDispatcher;

    ResetPendingTask(FrameDispatcher frameDispatcher) {
        super();
        this.frameDispatcher = frameDispatcher;
    }

    @Override
    public final void run() {
        this.frameDispatcher.frameScheduled = false;
    }
}
