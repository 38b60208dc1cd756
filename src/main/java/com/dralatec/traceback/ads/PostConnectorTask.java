/*
 * Second hop: on the main thread, moves the chain onto the connector handler and passes itself
 * along so PostRunTask can reach the callback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class PostConnectorTask extends SafeRunnable {
    final ConnectorRunTask owner;

    PostConnectorTask(ConnectorRunTask runner) {
        super();
        this.owner = runner;
    }

    @Override
    public final void safeRun() {
        this.owner.manager.agent.getConnectorHandler().post(new PostRunTask(this));
    }
}
