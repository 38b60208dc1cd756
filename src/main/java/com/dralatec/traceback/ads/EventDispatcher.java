/*
 * Wraps each SDK error report in one JSON object and posts it under the fixed name sdk_error.
 * Posting goes through EventManager.sendEvent, so these reports share the normal event queue and
 * batching.
 */
package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts events through the {@link EventManager}. Registered with {@link ErrorLogger}, it also turns
 * the SDK's own errors into error events.
 */
public class EventDispatcher {

    static final String ERROR_EVENT = "sdk_error";

    private final EventManager eventManager;

    public EventDispatcher(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    public void postEvent(String name, JSONObject json) {
        eventManager.sendEvent(name, json);
    }

    void logEventInternal(String tag, String message, String detail, String stackTrace, JSONObject data,
            boolean caught) {
        JSONObject json = new JSONObject();
        // A JSONException stops filling at the failing key, but the partly filled object is still
        // posted.
        try {
            json.put("tag", tag);
            json.put("message", message);
            json.put("detail", detail);
            json.put("stack", stackTrace);
            json.put("caught", caught);
            if (data != null) {
                json.put("data", data);
            }
        } catch (JSONException ignored) {
        }
        postEvent(ERROR_EVENT, json);
    }

    /**
     * Takes the same path with no data and caught set to false.
     */
    void logEvent(String tag, String message, String detail, String stackTrace) {
        logEventInternal(tag, message, detail, stackTrace, null, false);
    }
}
