package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Receives what happens to a tracked activity's web views, untyped: the source is the web view, the
 * context the activity, and the four-argument forms carry extra data.
 */
public interface JsonEventSink {

    void onStart(JSONObject event, Object source, Object extra);

    void onStop(JSONObject event, Object source, Object extra);

    void onStop(JSONObject event, Object source, Object extra, Object context);

    void onResume(JSONObject event, Object source, Object extra);

    void onResume(JSONObject event, Object source, Object extra, Object context);

    void onPause(JSONObject event, Object source, Object extra);

    void onDestroy(JSONObject event, Object source, Object extra);

    void onDestroy(JSONObject event, Object source, Object extra, Object context);
}
