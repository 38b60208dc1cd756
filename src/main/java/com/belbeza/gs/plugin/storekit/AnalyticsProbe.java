/*
 * Runs each named step inside a catch-all, so a failure is logged to the plug-in context instead
 * of escaping. It also keeps key-value breadcrumbs that set records and that the failure's DEBUG
 * line prints in insertion order. disable stops the recording and empties the map, but steps are
 * still caught.
 */
package com.belbeza.gs.plugin.storekit;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gs.plugin.core.context.PluginLog.LogSeverity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Probe that keeps the breadcrumbs of the running steps and logs them at DEBUG when a step fails.
 * Once disabled it records nothing, but it still runs each step and catches what it throws.
 */
public class AnalyticsProbe implements IAnalyticsProbe {
    private final IPluginContext pluginContext;
    /**
     * The map is synchronized so set can be called from several threads, and linked so the logged
     * breadcrumbs keep the order in which keys were first put.
     */
    private final Map<String, Object> breadcrumbs = Collections.synchronizedMap(new LinkedHashMap<>());
    /**
     * Volatile so that a disable on one thread is seen by steps running on others.
     */
    private volatile boolean enabled = true;

    public AnalyticsProbe(IPluginContext pluginContext) {
        this.pluginContext = pluginContext;
    }

    @Override
    public void enterContext(String name, Runnable body) {
        enterContext(name, body, null);
    }

    @Override
    public void enterContext(String name, Runnable body, Consumer<Throwable> onError) {
        try {
            body.run();
        } catch (Throwable e) {
            if (enabled) {
                pluginContext.log(new PluginLog(LogSeverity.DEBUG, String.format("Step %s failed. Breadcrumbs: %s", name, breadcrumbs)));
            }
            // With no handler, the exception is logged at ERROR and swallowed, so
            // enterContext("load", body) with a throwing body returns normally.
            if (onError == null) {
                pluginContext.log(new PluginLog(LogSeverity.ERROR, String.format("Unhandled exception in %s.", name), e));
                return;
            }
            // If the handler itself throws, that failure is logged rather than rethrown.
            try {
                onError.accept(e);
            } catch (Throwable handlerError) {
                pluginContext.log(new PluginLog(LogSeverity.ERROR, String.format("Error handler of %s failed.", name), handlerError));
            }
        }
    }

    @Override
    public void set(String key, Object value) {
        if (enabled) {
            breadcrumbs.put(key, value);
        }
    }

    @Override
    public void disable() {
        enabled = false;
        breadcrumbs.clear();
    }
}
