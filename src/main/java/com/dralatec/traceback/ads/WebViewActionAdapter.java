/*
 * Adapts the untyped JsonEventSink lifecycle calls to typed hooks. Each on method casts its source
 * to WebView and its activity argument to Activity, then calls the matching handle method. The
 * handle methods do nothing by default, so subclasses override only the events they need. Start
 * and pause have only three-argument forms, while stop, resume and destroy also have a
 * four-argument form that passes its extra object through uncast.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewActionAdapter implements JsonEventSink {
    /**
     * Empty hook, reached from onStart; override it to act on the event.
     */
    public void handleStart(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleStop(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleResume(JSONObject event, WebView webView, Activity activity) {
    }

    public void handlePause(JSONObject event, WebView webView, Activity activity) {
    }

    public void handleDestroy(JSONObject event, WebView webView, Activity activity) {
    }

    /**
     * Variant for the four-argument onStop; extra is passed through as given, and the Activity
     * comes from the last argument.
     */
    public void handleStop(JSONObject event, WebView webView, Object extra, Activity activity) {
    }

    public void handleResume(JSONObject event, WebView webView, Object extra, Activity activity) {
    }

    public void handleDestroy(JSONObject event, WebView webView, Object extra, Activity activity) {
    }

    @Override
    public void onStart(JSONObject event, Object source, Object extra) {
        // A source that is not a WebView, or an extra that is not an Activity, throws
        // ClassCastException here; null passes the cast.
        handleStart(event, (WebView) source, (Activity) extra);
    }

    @Override
    public void onStop(JSONObject event, Object source, Object extra) {
        handleStop(event, (WebView) source, (Activity) extra);
    }

    @Override
    public void onStop(JSONObject event, Object source, Object extra, Object context) {
        // Here the Activity comes from context, and extra is forwarded untouched.
        handleStop(event, (WebView) source, extra, (Activity) context);
    }

    @Override
    public void onResume(JSONObject event, Object source, Object extra) {
        handleResume(event, (WebView) source, (Activity) extra);
    }

    @Override
    public void onResume(JSONObject event, Object source, Object extra, Object context) {
        handleResume(event, (WebView) source, extra, (Activity) context);
    }

    @Override
    public void onPause(JSONObject event, Object source, Object extra) {
        handlePause(event, (WebView) source, (Activity) extra);
    }

    @Override
    public void onDestroy(JSONObject event, Object source, Object extra) {
        handleDestroy(event, (WebView) source, (Activity) extra);
    }

    @Override
    public void onDestroy(JSONObject event, Object source, Object extra, Object context) {
        // Same cast rules as the other forwards: a non-null context that is not an Activity throws
        // ClassCastException.
        handleDestroy(event, (WebView) source, extra, (Activity) context);
    }
}
