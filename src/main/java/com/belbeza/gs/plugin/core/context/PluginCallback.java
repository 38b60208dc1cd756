package com.belbeza.gs.plugin.core.context;

/** The answer to a host call, matched by the host through its callback id. */
public class PluginCallback {
    public final long callbackId;
    public final Object payload;
    public final String error;

    public PluginCallback(long callbackId, Object payload, String error) {
        this.callbackId = callbackId;
        this.payload = payload;
        this.error = error;
    }
}
