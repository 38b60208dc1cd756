/*
 * Relays a view's touch callback to the wrapped handler through the connector's
 * runOnConnectorThread, passing on the same wrapper, view and motion event.
 */
package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

final class TouchForwarder implements TouchListenerWrapper.TouchCallback {
    final TouchListenerWrapper.TouchCallback callback;
    private ListenerFactory factory;
    private AdEventConnector context;

    TouchForwarder(ListenerFactory listenerFactory, AdEventConnector bridgeContext, TouchListenerWrapper.TouchCallback touchCallback) {
        this.factory = listenerFactory;
        this.context = bridgeContext;
        this.callback = touchCallback;
    }

    @Override
    public final boolean handleTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent) {
        this.context.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                callback.handleTouch(touchListenerWrapper, view, motionEvent);
            }
        });
        // Returns false at once, without waiting for the queued handler, so the touch is reported
        // as not consumed whatever the wrapped callback returns.
        return false;
    }
}
