package com.dralatec.traceback.ads;

import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.DralatecConnector;

/**
 * The state of one network's connector. Each change is reported to the status listener as two
 * lines: the state, and the connector's versions (empty for a network without a connector).
 */
final class ModuleState {

    static final int CHECKED = 1;
    static final int FAILED = 2;
    static final int ERROR = 3;
    static final int LOADED = 4;
    static final int DONE = 5;

    private static final String[] NAMES = {"", "checked", "failed", "error", "loaded", "started"};

    private final String name;
    private final DralatecConnector connector;
    private final ConnectorStatusListener listener;
    private int state;

    ModuleState(DralatecConnector connector, ConnectorStatusListener listener) {
        this(connector.getNetworkName(), connector, listener);
    }

    ModuleState(String name, ConnectorStatusListener listener) {
        this(name, null, listener);
    }

    private ModuleState(String name, DralatecConnector connector, ConnectorStatusListener listener) {
        this.name = name;
        this.connector = connector;
        this.listener = listener;
    }

    void setState(int state) {
        synchronized (this) {
            this.state = state;
        }
        if (listener != null) {
            String versions = connector == null ? ""
                    : connector.getSdkVersion() + " / " + connector.getConnectorVersion();
            listener.onStatusReceived(name, NAMES[state], versions);
        }
    }
}
