/*
 * Gives a list of loaded reports to the listener of the LoadTask that built it; LoadTask posts it
 * to the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class DeliverLoadTask extends SafeRunnable {
    private LoadTask manager;
    private List reports;

    DeliverLoadTask(LoadTask loadTask, List list) {
        this.manager = loadTask;
        this.reports = list;
    }

    @Override
    public final void safeRun() {
        this.manager.listener.onLoaded(this.reports);
    }
}
