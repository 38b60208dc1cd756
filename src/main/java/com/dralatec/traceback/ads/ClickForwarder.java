/*
 * Forwards a click from a ClickListenerWrapper to an inner ClickCallback, but runs that callback
 * on the AdEventConnector's connector thread instead of on the thread that reported the click.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class ClickForwarder implements ClickListenerWrapper.ClickCallback {
    final ClickListenerWrapper.ClickCallback callback;
    private ListenerFactory factory;
    private AdEventConnector context;

    ClickForwarder(ListenerFactory listenerFactory, AdEventConnector bridgeContext, ClickListenerWrapper.ClickCallback clickCallback) {
        this.factory = listenerFactory;
        this.context = bridgeContext;
        this.callback = clickCallback;
    }

    @Override
    public final void handleClick(ClickListenerWrapper clickListenerWrapper, View view) {
        // handleClick returns as soon as the task is queued. The wrapper and view are captured as
        // they are now, and the inner callback receives them later inside a SafeRunnable.
        this.context.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                callback.handleClick(clickListenerWrapper, view);
            }
        });
    }
}
