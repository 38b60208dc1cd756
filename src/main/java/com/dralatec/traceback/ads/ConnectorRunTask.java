/*
 * Begins a three-hop chain: the main thread, then the connector handler through PostConnectorTask,
 * then the main thread again through PostRunTask, where callback finally runs.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class ConnectorRunTask extends SafeRunnable {
    final AdsManager manager;
    /**
     * Run only at the end of the chain, by PostRunTask.
     */
    final Runnable callback;

    ConnectorRunTask(AdsManager manager, Runnable callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        Dispatcher.postToMain(new PostConnectorTask(this));
    }
}
