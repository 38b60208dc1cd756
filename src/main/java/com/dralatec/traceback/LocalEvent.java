package com.dralatec.traceback;

import android.content.BroadcastReceiver;

import org.json.JSONObject;

/**
 * A handler for a local event, with the receiver and action it was registered under so that it can
 * be unregistered.
 */
public abstract class LocalEvent {

    private BroadcastReceiver broadcastReceiver;
    private String action;

    public abstract void onEvent(JSONObject json, Object... args);

    public void setBroadcastReceiver(BroadcastReceiver broadcastReceiver) {
        this.broadcastReceiver = broadcastReceiver;
    }

    public BroadcastReceiver getBroadcastReceiver() {
        return broadcastReceiver;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
