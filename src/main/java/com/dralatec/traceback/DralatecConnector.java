package com.dralatec.traceback;

import android.content.Context;

import java.util.List;

/**
 * The base of an ad-network connector. The SDK creates each connector by its class name through
 * the constructor (Context, IAgent), then starts it on the connectors' thread.
 */
public abstract class DralatecConnector {

    private final Context context;
    private final IAgent agent;

    public DralatecConnector(Context context, IAgent agent) {
        this.context = context;
        this.agent = agent;
    }

    public Context getContext() {
        return context;
    }

    public IAgent getAgent() {
        return agent;
    }

    /** Starts tracking the network's ads. */
    public abstract void initialize();

    /** The network's name, as the server and the status listener know it. */
    public abstract String getConnectorName();

    public abstract String getConnectorId();

    public abstract String getConnectorType();

    /** The key the SDK keeps the connector's data under. */
    public abstract String getConnectorKey();

    /** The version of the network SDK found in the app. */
    public abstract String getSdkVersion();

    public abstract String getFullSdkVersion();

    public abstract String getConnectorVersion();

    /** The ad fields that are handed to the app's custom data. */
    public abstract List<String> getAdFields();

    public String getNetworkName() {
        return getConnectorName();
    }

    public String getKey() {
        return getConnectorKey();
    }

    /** The log tag of the connector. */
    public String getTag() {
        return getConnectorName() + "Connector";
    }

    /** The name the connector's errors are reported under. */
    public String getIntegrationName() {
        return getConnectorName() + " " + getConnectorVersion();
    }

    /** The oldest network SDK version the connector supports; by default the one it was built for. */
    public String getMinVersion() {
        return getSdkVersion();
    }

    /** The newest network SDK version the connector supports; by default the one it was built for. */
    public String getMaxVersion() {
        return getSdkVersion();
    }

    public void start() {
        initialize();
    }

    /** Stops tracking; a connector with nothing to release keeps this. */
    public void shutdown() {
    }
}
