/*
 * Adapts AdContext events to an AdEventConnector. Each onEvent reports the event to the connector
 * at once, with true and false as its two flags. It then hands the connector two DispatchTask
 * callbacks, each queued with the same boolean it carries as isAsync. When a task runs, it reports
 * the event again with false and its own isAsync.
 */
package com.dralatec.traceback.ads;

import java.util.List;

final class BridgeListener implements AdContext {
    /**
     * DispatchTask reads this through its listener reference, so every report for one event
     * reaches the same connector.
     */
    final AdEventConnector connector;

    BridgeListener(AdEventConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onEvent(String name, List<Object> args) {
        this.connector.onEventFired(name, true, false, args);
        this.connector.onCallbackReceived(new DispatchTask(this, name, false, args), false);
        this.connector.onCallbackReceived(new DispatchTask(this, name, true, args), true);
    }

    static final class DispatchTask extends CallbackEvent {
        private BridgeListener listener;
        private String eventName;
        private boolean isAsync;
        private List<Object> values;

        DispatchTask(BridgeListener listener, String eventName, boolean async, List<Object> values) {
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
}
