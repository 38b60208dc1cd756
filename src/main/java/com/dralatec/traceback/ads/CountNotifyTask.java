/*
 * Hands the stored-report count, computed earlier by the CountTask that created it, to that task's
 * listener when run.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class CountNotifyTask extends SafeRunnable {
    private CountTask manager;
    private int count;

    CountNotifyTask(CountTask countTask, int count) {
        this.manager = countTask;
        this.count = count;
    }

    @Override
    public final void safeRun() {
        this.manager.listener.onCount(this.count);
    }
}
