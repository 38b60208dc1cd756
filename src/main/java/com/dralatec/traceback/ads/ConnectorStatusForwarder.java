/*
 * Passes each connector status callback, with its ad server and two text lines, to the status
 * listener held by the owning DralatecTracebackImpl. The listener is looked up on each call, and
 * the call is skipped when it is null.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.ConnectorStatusListener;

final class ConnectorStatusForwarder implements ConnectorStatusListener {

    private SdkInitTask outer;

    ConnectorStatusForwarder(SdkInitTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onStatusReceived(String adServer, String line1, String line2) {
        if (DralatecTracebackImpl.getConnectorStatusListener(outer.outer) != null) {
            DralatecTracebackImpl.getConnectorStatusListener(outer.outer).onStatusReceived(adServer, line1, line2);
        }
    }
}
