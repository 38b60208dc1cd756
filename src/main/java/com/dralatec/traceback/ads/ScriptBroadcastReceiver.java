/*
 * Passes each broadcast to a script bridge method, adding this receiver, the context and the
 * intent to the stored args. When flag is true, the method runs inside onReceive. Otherwise a
 * ScriptBroadcastTask runs it later on the connector thread.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ScriptBroadcastReceiver extends BroadcastReceiver {
    final BridgeMethod method;
    final ScopedMap target;
    final AdEventConnector context;
    final List args;
    private boolean flag;
    private ListenerFactory factory;

    ScriptBroadcastReceiver(ListenerFactory listenerFactory, boolean flag, BridgeMethod bridgeMethod, ScopedMap callTarget, AdEventConnector bridgeContext, List list) {
        this.factory = listenerFactory;
        this.flag = flag;
        this.method = bridgeMethod;
        this.target = callTarget;
        this.context = bridgeContext;
        this.args = list;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.flag) {
            this.method.resolve(this.target, this.context, ListenerFactory.mergeArgs(this.args, new Object[]{this, context, intent}));
            return;
        }
        // On the queued path, the task keeps the context and intent and merges the arguments only
        // when it runs.
        this.context.runOnConnectorThread(new ScriptBroadcastTask(this, context, intent));
    }
}
