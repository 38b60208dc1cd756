package com.dralatec.traceback;

import android.content.Context;

import com.dralatec.traceback.ads.LocalEventBroadcaster;

import org.json.JSONObject;

/**
 * Posts SDK events as local broadcasts inside the app.
 */
public final class LocalEventManager {

    private LocalEventManager() {}

    public static void post(Context context, String action, JSONObject event) {
        LocalEventBroadcaster.sendLocalEvent(context, action, event);
    }
}
