/*
 * Holds one connector's configuration in final fields set once by the constructor, and builds it
 * from server JSON in fromJson. fromJson reads the classes object into an ordered map of
 * ConfigGroup keyed by class name and wraps webViewJs in a TextPair. It also fills defaults for
 * missing keys. The getters return the stored objects themselves, so the map, list and JSON
 * objects they hand out are the same instances for every caller.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The configuration of one script connector: its identity, the script run in tracked web pages, its
 * script classes by name, the JSON its script instances start from and the ad fields handed to the
 * app's custom data.
 */
public final class SdkConfig {
    private final String connectorName;
    private final String connectorId;
    private final String connectorType;
    private final String connectorVersion;
    private final String connectorKey;
    /**
     * Null when the JSON has no webViewJs object.
     */
    private final TextPair webViewJs;
    private final Map<String, ConfigGroup> groups;
    private final JSONObject eventConfig;
    private final List<String> adFields;
    /**
     * Never null when built by fromJson, which substitutes an empty JSONObject.
     */
    private final JSONObject remoteConfig;
    /**
     * Null when the JSON gives no lower bound; maxVersion likewise for the upper bound.
     */
    private final String minVersion;
    private final String maxVersion;

    public SdkConfig(String connectorName, String connectorId, String connectorType, String connectorVersion,
                     String connectorKey, TextPair webViewJs, Map<String, ConfigGroup> groups, JSONObject eventConfig,
                     List<String> adFields, JSONObject remoteConfig, String minVersion, String maxVersion) {
        this.connectorName = connectorName;
        this.connectorId = connectorId;
        this.connectorType = connectorType;
        this.connectorVersion = connectorVersion;
        this.connectorKey = connectorKey;
        this.webViewJs = webViewJs;
        this.groups = groups;
        this.eventConfig = eventConfig;
        this.adFields = adFields;
        this.remoteConfig = remoteConfig;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
    }

    /**
     * A connector's content as the server serves it: {"name", "id", "type", "version", "key",
     * "webViewJs": {...}, "classes": {name: script class}, "events": {...}, "adFields": [...],
     * "remoteConfig": {...}, "minVersion", "maxVersion"}; without a range, the connector's default stands.
     */
    static SdkConfig fromJson(String networkName, JSONObject json) {
        // The name falls back to the network name passed in. It is also the default key and the
        // name handed to each group. For example, with no "name" entry and networkName "x", both
        // the name and the key are "x".
        String name = json.optString("name", networkName);
        // A LinkedHashMap keeps the groups in the order the keys were iterated.
        Map<String, ConfigGroup> groups = new LinkedHashMap<String, ConfigGroup>();
        JSONObject classes = json.optJSONObject("classes");
        if (classes != null) {
            for (Iterator<String> it = classes.keys(); it.hasNext(); ) {
                String key = it.next();
                // A class whose value is not a JSON object gives null here, since optJSONObject
                // returns null for it, and ConfigGroup receives that null.
                groups.put(key, new ConfigGroup(name, key, classes.optJSONObject(key)));
            }
        }
        JSONObject webViewJs = json.optJSONObject("webViewJs");
        JSONObject remoteConfig = json.optJSONObject("remoteConfig");
        // Missing id, type and version become empty strings, the optString default. minVersion and
        // maxVersion stay null when absent, because null is passed as the default. A missing
        // remoteConfig becomes an empty JSONObject, while missing events and webViewJs stay null.
        return new SdkConfig(name, json.optString("id"), json.optString("type"), json.optString("version"),
                json.optString("key", name), webViewJs == null ? null : new TextPair(webViewJs), groups,
                json.optJSONObject("events"), JsonHelper.<String>toList(json.optJSONArray("adFields")),
                remoteConfig == null ? new JSONObject() : remoteConfig, json.optString("minVersion", null),
                json.optString("maxVersion", null));
    }

    public final String getConnectorName() {
        return connectorName;
    }

    public final String getConnectorId() {
        return connectorId;
    }

    public final String getConnectorType() {
        return connectorType;
    }

    public final String getConnectorVersion() {
        return connectorVersion;
    }

    public final String getConnectorKey() {
        return connectorKey;
    }

    public final TextPair getWebViewJs() {
        return webViewJs;
    }

    public final Map<String, ConfigGroup> getGroups() {
        return groups;
    }

    public final JSONObject getEventConfig() {
        return eventConfig;
    }

    public final List<String> getAdFields() {
        return adFields;
    }

    public final JSONObject getRemoteConfig() {
        return remoteConfig;
    }

    public final String getMinVersion() {
        return minVersion;
    }

    public final String getMaxVersion() {
        return maxVersion;
    }
}
