package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Sends a named event.
 */
public interface JsonSender {

    void send(String name, JSONObject json);
}
