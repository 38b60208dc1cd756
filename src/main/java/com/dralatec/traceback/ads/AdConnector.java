/*
 * Adapts an SdkConfig into a DralatecConnector. Most getters forward to the config, the two SDK
 * version getters forward to the AgentBase bridge, and the min and max versions fall back to the
 * superclass when the config returns null. initialize may first load a pair of WebView scripts. It
 * then registers one AdEventConnector for each active config group. Each listener receives a
 * ClassChain linking its group to the groups reached through titles, and all listeners share the
 * same adConfig, bridge and event config.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.DralatecConnector;

import java.util.List;

import org.json.JSONObject;

public final class AdConnector extends DralatecConnector {

    private ScriptFunctions adConfig;
    private SdkConfig sdkConfig;
    private AgentBase bridge;

    public AdConnector(Context context, SdkConfig sdkConfig, IAgent agent, ScriptFunctions adConfig, AgentBase bridge) {
        super(context, agent);
        this.sdkConfig = sdkConfig;
        this.adConfig = adConfig;
        this.bridge = bridge;
    }

    @Override
    public final void initialize() {
        TextPair pair = sdkConfig.getWebViewJs();
        if(pair != null) {
            // The pair's primary text goes before its secondary text. Nothing is loaded when the
            // config returns no pair.
            loadWebViewJs(null, pair.getPrimary(), pair.getSecondary());
        }

        for (String group : sdkConfig.getGroups().keySet()) {
            ConfigGroup definition = (ConfigGroup) sdkConfig.getGroups().get(group);
            // Only active groups get a listener. A group reached only through another group's
            // title still joins that chain, even when it is inactive itself.
            if (definition.isActive()) {
                addAdListener(new AdEventConnector(this, adConfig, bridge, buildChain(definition), sdkConfig.getEventConfig()));
            }
        }
    }

    /**
     * Looks up the group whose key in the groups map equals this group's title, and recurses on it
     * until a lookup returns null. For example, A titled B, B titled C, and no entry C gives the
     * chain A, then B, then end. The titles must not lead back to an earlier group, or the
     * recursion never stops.
     */
    private ClassChain buildChain(ConfigGroup definition) {
        if (definition != null) {
            return new ClassChain(definition, buildChain((ConfigGroup) sdkConfig.getGroups().get(definition.getTitle())));
        }
        return null;
    }

    @Override
    public final String getConnectorName() {
        return sdkConfig.getConnectorName();
    }

    @Override
    public final String getConnectorId() {
        return sdkConfig.getConnectorId();
    }

    @Override
    public final String getConnectorType() {
        return sdkConfig.getConnectorType();
    }

    @Override
    public final String getSdkVersion() {
        return bridge.getDefaultSdkVersion();
    }

    @Override
    public final String getFullSdkVersion() {
        return bridge.getFullSdkVersion();
    }

    @Override
    public final String getConnectorVersion() {
        return sdkConfig.getConnectorVersion();
    }

    @Override
    public final String getConnectorKey() {
        return sdkConfig.getConnectorKey();
    }

    @Override
    public final List<String> getAdFields() {
        return sdkConfig.getAdFields();
    }

    @Override
    public final String getMinVersion() {
        // A null from the config means no override, so the superclass default applies.
        // getMaxVersion follows the same rule.
        return sdkConfig.getMinVersion() == null ? super.getMinVersion() : sdkConfig.getMinVersion();
    }

    @Override
    public final String getMaxVersion() {
        return sdkConfig.getMaxVersion() == null ? super.getMaxVersion() : sdkConfig.getMaxVersion();
    }

    @Override
    public final JSONObject getRemoteConfig() {
        return sdkConfig.getRemoteConfig();
    }

}
