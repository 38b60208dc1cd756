package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ScriptAttachStateTask extends SafeRunnable {
    private BridgeMethod val$method;
    private List val$list;
    private ScriptAttachStateListener this$1;

    ScriptAttachStateTask(ScriptAttachStateListener this$1, BridgeMethod bridgeMethod, List list) {
        this.this$1 = this$1;
        this.val$method = bridgeMethod;
        this.val$list = list;
    }

    @Override
    public final void safeRun() {
        this.val$method.resolve(this.this$1.target, this.this$1.context, this.val$list);
    }
}
