/*
 * Final hop: from the connector handler, posts the original callback back to the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class PostRunTask extends SafeRunnable {
    private PostConnectorTask outer;

    PostRunTask(PostConnectorTask outer) {
        this.outer = outer;
    }

    @Override
    public final void safeRun() {
        Dispatcher.postToMain(this.outer.owner.callback);
    }
}
