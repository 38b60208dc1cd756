package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.Intent;

import com.dralatec.traceback.SafeRunnable;

final class ScriptBroadcastTask extends SafeRunnable {
    private Context val$context;
    private Intent val$intent;
    private ScriptBroadcastReceiver this$1;

    ScriptBroadcastTask(ScriptBroadcastReceiver this$1, Context context, Intent intent) {
        this.this$1 = this$1;
        this.val$context = context;
        this.val$intent = intent;
    }

    @Override
    public final void safeRun() {
        this.this$1.method.resolve(this.this$1.target, this.this$1.context, ListenerFactory.mergeArgs(this.this$1.args, new Object[]{this.this$1, this.val$context, this.val$intent}));
    }
}
