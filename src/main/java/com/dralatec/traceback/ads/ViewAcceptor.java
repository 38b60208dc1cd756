/*
 * Filters views by resolving the bridge method with the connector's tag and the view, then reading
 * the result as a boolean.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import java.util.Collections;

final class ViewAcceptor implements ViewFilter {

    private AdEventConnector connector;
    private BridgeMethod dispatcher;

    ViewAcceptor(AdEventConnector connector, BridgeMethod dispatcher) {
        this.connector = connector;
        this.dispatcher = dispatcher;
    }

    @Override
    public final boolean shouldHandle(View view) {
        // The view goes in as the sole element of an immutable list.
        return dispatcher.resolve(connector.getTag(), connector, Collections.singletonList(view)).toBoolean();
    }
}
