package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * A view over the last sync response (data) and the downloaded remote config (settings).
 */
public abstract class BaseConfig {

    private JSONObject data = new JSONObject();
    private RemoteConfig settings;

    public synchronized JSONObject getData() {
        return data;
    }

    public synchronized void setData(JSONObject data) {
        this.data = data != null ? data : new JSONObject();
    }

    public synchronized RemoteConfig getSettings() {
        return settings;
    }

    public synchronized void setSettings(RemoteConfig settings) {
        this.settings = settings;
    }
}
