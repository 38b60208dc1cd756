/*
 * Carries a bridge method and its already-merged arguments to the connector thread. When run, it
 * resolves the method against the listener's target scope and connector.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ScriptAttachStateTask extends SafeRunnable {
    private BridgeMethod method;
    private List list;
    private ScriptAttachStateListener outer;

    ScriptAttachStateTask(ScriptAttachStateListener outer, BridgeMethod bridgeMethod, List list) {
        this.outer = outer;
        this.method = bridgeMethod;
        this.list = list;
    }

    @Override
    public final void safeRun() {
        this.method.resolve(this.outer.target, this.outer.context, this.list);
    }
}
