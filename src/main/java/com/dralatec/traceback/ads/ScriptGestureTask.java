package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ScriptGestureTask extends SafeRunnable {
    private List val$list;
    private ScriptGestureListener this$1;

    ScriptGestureTask(ScriptGestureListener this$1, List list) {
        this.this$1 = this$1;
        this.val$list = list;
    }

    @Override
    public final void safeRun() {
        this.this$1.method.resolve(this.this$1.target, this.this$1.context, this.val$list);
    }
}
