/*
 * Wraps a script's LocalEvent so that each event it receives is replayed on the owner's connector
 * thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

/**
 * A script's local event handler, run on the connector thread.
 */
final class ConnectorThreadLocalEvent extends LocalEvent {
    private final AdsEventHandler owner;
    private final LocalEvent localEvent;

    ConnectorThreadLocalEvent(AdsEventHandler owner, LocalEvent localEvent) {
        this.owner = owner;
        this.localEvent = localEvent;
    }

    @Override
    public final void onEvent(final JSONObject json, final Object... args) {
        // onEvent returns at once. The wrapped handler gets the same json object and the same
        // varargs array later, so any change made to either in the meantime is what it sees.
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                localEvent.onEvent(json, args);
            }
        });
    }
}
