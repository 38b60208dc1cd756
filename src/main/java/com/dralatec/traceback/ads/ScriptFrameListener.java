package com.dralatec.traceback.ads;

import java.util.List;

final class ScriptFrameListener implements FinishListener {
    private ListenerFactory factory;
    private List val$args;
    private BridgeMethod val$method;
    private ScopedMap val$target;
    private AdEventConnector val$context;

    ScriptFrameListener(ListenerFactory listenerFactory, List list, BridgeMethod bridgeMethod, ScopedMap callTarget, AdEventConnector bridgeContext) {
        this.factory = listenerFactory;
        this.val$args = list;
        this.val$method = bridgeMethod;
        this.val$target = callTarget;
        this.val$context = bridgeContext;
    }

    @Override
    public final void onFinished() {
        this.val$args.add(0, this);
        this.val$method.resolve(this.val$target, this.val$context, this.val$args);
        this.val$args.remove(0);
    }
}
