/*
 * Resolves a script bridge method each time a frame finishes, on the thread that reports it. The
 * stored argument list is passed with this listener placed in front.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class ScriptFrameListener implements FinishListener {
    private ListenerFactory factory;
    private List args;
    private BridgeMethod method;
    private ScopedMap target;
    private AdEventConnector context;

    ScriptFrameListener(ListenerFactory listenerFactory, List list, BridgeMethod bridgeMethod, ScopedMap callTarget, AdEventConnector bridgeContext) {
        this.factory = listenerFactory;
        this.args = list;
        this.method = bridgeMethod;
        this.target = callTarget;
        this.context = bridgeContext;
    }

    @Override
    public final void onFinished() {
        // The shared list is changed in place for the call and the listener is removed afterwards,
        // so the same stored list is reused on every frame.
        this.args.add(0, this);
        this.method.resolve(this.target, this.context, this.args);
        this.args.remove(0);
    }
}
