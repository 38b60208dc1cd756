/*
 * Runs a ScriptBroadcastReceiver's bridge method on the connector thread. At run time it merges
 * the receiver's stored args with the receiver, the context and the intent, building the same list
 * that onReceive builds on its direct path.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.Intent;

import com.dralatec.traceback.SafeRunnable;

final class ScriptBroadcastTask extends SafeRunnable {
    private Context context;
    private Intent intent;
    private ScriptBroadcastReceiver outer;

    ScriptBroadcastTask(ScriptBroadcastReceiver outer, Context context, Intent intent) {
        this.outer = outer;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void safeRun() {
        this.outer.method.resolve(this.outer.target, this.outer.context, ListenerFactory.mergeArgs(this.outer.args, new Object[]{this.outer, this.context, this.intent}));
    }
}
