package com.dralatec.traceback;

import android.os.Handler;

import com.dralatec.traceback.ads.AdEventTracker;

import org.json.JSONObject;

/**
 * What the SDK hands to each ad-network connector: the ad event sender, the connectors' thread
 * and error reporting.
 */
public interface IAgent {

    AdEventTracker getAdEventSender();

    /** The handler of the thread that connectors run on. */
    Handler getConnectorHandler();

    void sendErrorForIntegration(String tag, String message, String integration, Throwable throwable);

    void sendErrorForIntegration(String tag, String message, String integration, Throwable throwable,
            JSONObject data);

    void shutdown();
}
