package com.dralatec.traceback;

import android.content.Context;

import com.dralatec.traceback.ads.AdsEventHandler;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of an ad-network connector. The SDK creates each connector by its class name through
 * the constructor (Context, IAgent), then starts it on the connectors' thread.
 */
public abstract class DralatecConnector {

    private final Context context;
    private final IAgent agent;
    private final List<AdsEventHandler> adListeners = new ArrayList<>();
    private DralatecAdsCustomData adsCustomData;
    private final JSONObject remoteConfig = new JSONObject();
    private String webViewJs;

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

    /** Stops tracking: the script handlers added to the connector are stopped. */
    public void shutdown() {
        for (AdsEventHandler listener : adListeners) {
            listener.stop();
        }
        adListeners.clear();
    }

    /** Adds a script handler of the network's ads; it is stopped when the connector shuts down. */
    public void addAdListener(AdsEventHandler listener) {
        adListeners.add(listener);
    }

    /** The script run in the web views of tracked pages, made of the given parts that are set. */
    public void loadWebViewJs(String prefix, String script, String suffix) {
        StringBuilder js = new StringBuilder();
        for (String part : new String[]{prefix, script, suffix}) {
            if (part != null) {
                js.append(part);
            }
        }
        webViewJs = js.toString();
    }

    public String getWebViewJs() {
        return webViewJs;
    }

    /** The app's custom data for impressions, handed on by the ads manager. */
    public DralatecAdsCustomData getAdsCustomData() {
        return adsCustomData;
    }

    public void setAdsCustomData(DralatecAdsCustomData adsCustomData) {
        this.adsCustomData = adsCustomData;
    }

    /** The connector's part of the remote config (regexes, query parameters, keys). */
    public JSONObject getRemoteConfig() {
        return remoteConfig;
    }
}
