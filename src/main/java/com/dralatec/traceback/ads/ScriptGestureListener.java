/*
 * Reports confirmed single taps to a script bridge method, passing the stored args together with
 * this listener and the motion event.
 */
package com.dralatec.traceback.ads;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

final class ScriptGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BridgeMethod method;
    final ScopedMap target;
    final AdEventConnector context;
    private ListenerFactory factory;
    private List args;
    private boolean flag;

    ScriptGestureListener(ListenerFactory listenerFactory, List list, boolean flag, BridgeMethod bridgeMethod, ScopedMap callTarget, AdEventConnector bridgeContext) {
        this.factory = listenerFactory;
        this.args = list;
        this.flag = flag;
        this.method = bridgeMethod;
        this.target = callTarget;
        this.context = bridgeContext;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        List mergeArgs = ListenerFactory.mergeArgs(this.args, new Object[]{this, motionEvent});
        if (this.flag) {
            // Only on this direct path does the script's result decide whether the tap counts as
            // consumed.
            return this.method.resolve(this.target, this.context, mergeArgs).toBoolean();
        }
        // The queued path cannot wait for the script, so the tap is always reported as not
        // consumed.
        this.context.runOnConnectorThread(new ScriptGestureTask(this, mergeArgs));
        return false;
    }
}
