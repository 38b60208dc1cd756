/*
 * Adds a listener to the shared frame dispatcher, then starts a FrameLoopTask if no frame loop is
 * scheduled and the listener set is not empty.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.HashSet;

final class AddListenerTask extends FrameTask {
    private FrameDispatcher frameDispatcher;
    private FrameListener listener;

    AddListenerTask(FrameDispatcher frameDispatcher, FrameListener frameListener) {
        super();
        this.frameDispatcher = frameDispatcher;
        this.listener = frameListener;
    }

    @Override
    public final void run() {
        this.frameDispatcher.listeners.add(this.listener);
        // Checking frameScheduled first keeps a second loop from starting next to one already
        // running.
        if (this.frameDispatcher.frameScheduled || new HashSet(this.frameDispatcher.listeners).isEmpty()) {
            return;
        }
        this.frameDispatcher.frameScheduled = true;
        ThreadHelper.post(new FrameLoopTask(this.frameDispatcher));
    }
}
