package com.belbeza.gs.plugin.core.context;

/** A named event sent to the host, with an optional payload and debug message. */
public class PluginEvent {
    public final String name;
    public final Object payload;
    public final String debugMessage;

    public PluginEvent(String name) {
        this(name, null, null);
    }

    public PluginEvent(String name, Object payload) {
        this(name, payload, null);
    }

    public PluginEvent(String name, Object payload, String debugMessage) {
        this.name = name;
        this.payload = payload;
        this.debugMessage = debugMessage;
    }
}
