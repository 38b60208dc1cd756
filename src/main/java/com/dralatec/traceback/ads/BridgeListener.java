package com.dralatec.traceback.ads;

import java.util.List;

final class BridgeListener implements AdContext {
    final AdEventConnector connector;

    BridgeListener(AdEventConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onEvent(String name, List<Object> args) {
        this.connector.onEventFired(name, true, false, args);
        this.connector.onCallbackReceived(new BridgeEventDispatchTask(this, name, false, args), false);
        this.connector.onCallbackReceived(new BridgeEventDispatchTask(this, name, true, args), true);
    }
}
