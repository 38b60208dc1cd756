package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ScriptAttachStateTask extends SafeRunnable {
    private BridgeMethod val$method;
    private List val$list;
    private ScriptAttachStateListener outer;

    ScriptAttachStateTask(ScriptAttachStateListener outer, BridgeMethod bridgeMethod, List list) {
        this.outer = outer;
        this.val$method = bridgeMethod;
        this.val$list = list;
    }

    @Override
    public final void safeRun() {
        this.val$method.resolve(this.outer.target, this.outer.context, this.val$list);
    }
}
