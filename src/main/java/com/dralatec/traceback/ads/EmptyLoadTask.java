/*
 * Answers the LoadTask's listener with a new empty list; LoadTask posts it when a failure is
 * caught.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;

final class EmptyLoadTask extends SafeRunnable {
    private LoadTask manager;

    EmptyLoadTask(LoadTask loadTask) {
        this.manager = loadTask;
    }

    @Override
    public final void safeRun() {
        manager.listener.onLoaded(new ArrayList<>());
    }
}
