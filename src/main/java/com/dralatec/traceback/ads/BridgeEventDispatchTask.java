package com.dralatec.traceback.ads;

import java.util.List;

final class BridgeEventDispatchTask extends CallbackEvent {
    private BridgeListener listener;
    private String eventName;
    private boolean isAsync;
    private List<Object> values;

    BridgeEventDispatchTask(BridgeListener listener, String eventName, boolean async, List<Object> values) {
        this.listener = listener;
        this.eventName = eventName;
        this.isAsync = async;
        this.values = values;
    }

    @Override
    public final void safeRun() {
        this.listener.connector.onEventFired(this.eventName, false, this.isAsync, this.values);
    }
}
