/*
 * Restarts the frame loop when it is stopped and listeners exist, reaching the dispatcher through
 * the enclosing StartCheckTask's startTask.
 */
package com.ironsource.adqualitysdk.sdk.core;

import java.util.HashSet;

final class ScheduleFrameOnStartTask extends FrameTask {
    private StartCheckTask outer;

    ScheduleFrameOnStartTask(StartCheckTask startCheckTask) {
        super();
        this.outer = startCheckTask;
    }

    @Override
    public final void run() {
        FrameDispatcher frameDispatcher = this.outer.startTask.frameDispatcher;
        // Returning when a loop is already scheduled keeps only one FrameLoopTask chain alive.
        if (frameDispatcher.frameScheduled || new HashSet(frameDispatcher.listeners).isEmpty()) {
            return;
        }
        frameDispatcher.frameScheduled = true;
        ThreadHelper.post(new FrameLoopTask(frameDispatcher));
    }
}
