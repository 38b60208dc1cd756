package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class ListenerFactory$4$2 extends SafeRunnable {
    private List val$list;
    private ListenerFactory$4 this$1;

    ListenerFactory$4$2(ListenerFactory$4 this$1, List list) {
        this.this$1 = this$1;
        this.val$list = list;
    }

    @Override
    public final void safeRun() {
        this.this$1.method.resolve(this.this$1.target, this.this$1.context, this.val$list);
    }
}
