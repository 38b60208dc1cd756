/*
 * Completion listener that retries a deferred dispatch: onComplete detaches it from the tracker's
 * session manager, then dispatches the saved request and supplier again.
 */
package com.ironsource.adqualitysdk.sdk.core;

final class RegisterAndDispatchTask implements Listener {
    private Request request;
    private EventTracker.ConfigSupplier configSupplier;
    private DispatchTask outer;

    RegisterAndDispatchTask(DispatchTask dispatchTask, Request request, EventTracker.ConfigSupplier configSupplier) {
        this.outer = dispatchTask;
        this.request = request;
        this.configSupplier = configSupplier;
    }

    @Override
    public final void onComplete() {
        this.outer.tracker.manager.unregister(this);
        this.outer.tracker.dispatch(this.request, this.configSupplier);
    }
}
