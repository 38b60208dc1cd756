package com.belbeza.gs.plugin.storekit;

import java.util.function.Consumer;

/**
 * Runs a named step of the store code and records breadcrumbs about it. A step never throws: what
 * it throws goes to its error handler, or is logged.
 */
public interface IAnalyticsProbe {
    void enterContext(String name, Runnable body);

    void enterContext(String name, Runnable body, Consumer<Throwable> onError);

    void set(String key, Object value);

    void disable();
}
