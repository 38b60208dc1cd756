package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Told of each event the SDK produces, before it is queued for sending.
 */
public interface EventReceivedListener {

    void onEventReceived(JSONObject event);
}
