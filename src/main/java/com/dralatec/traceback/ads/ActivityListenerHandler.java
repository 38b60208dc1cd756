/*
 * Forwards each web-view lifecycle callback of a tracked activity to AdsEventHandler's static
 * dispatchers, tagging it with the owning handler, the listener name given at construction and a
 * fixed event label such as "stop" or "destroy". Callbacks that carry an extra object go to
 * fireViewEventWithData together with that object; the others go to fireViewEvent.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Hands the events of a tracked activity's web views to the local events registered under the
 * listener name.
 */
final class ActivityListenerHandler extends WebViewActionAdapter {
    private final AdsEventHandler owner;
    private final String listenerName;

    /**
     * Both values stay fixed for the handler's lifetime, so every event it forwards carries the
     * same owner and listener name.
     */
    ActivityListenerHandler(AdsEventHandler owner, String listenerName) {
        this.owner = owner;
        this.listenerName = listenerName;
    }

    @Override
    public final void handleStart(JSONObject event, WebView webView, Activity activity) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "start", event, webView, activity);
    }

    @Override
    public final void handleStop(JSONObject event, WebView webView, Activity activity) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "stop", event, webView, activity);
    }

    @Override
    public final void handleResume(JSONObject event, WebView webView, Activity activity) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "resume", event, webView, activity);
    }

    @Override
    public final void handlePause(JSONObject event, WebView webView, Activity activity) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "pause", event, webView, activity);
    }

    @Override
    public final void handleDestroy(JSONObject event, WebView webView, Activity activity) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "destroy", event, webView, activity);
    }

    /**
     * Only stop, resume and destroy have an overload with extra data here; start and pause are
     * forwarded through the plain forms alone.
     */
    @Override
    public final void handleStop(JSONObject event, WebView webView, Object extra, Activity activity) {
        AdsEventHandler.fireViewEventWithData(owner, listenerName, "stop", event, webView, extra, activity);
    }

    @Override
    public final void handleResume(JSONObject event, WebView webView, Object extra, Activity activity) {
        AdsEventHandler.fireViewEventWithData(owner, listenerName, "resume", event, webView, extra, activity);
    }

    @Override
    public final void handleDestroy(JSONObject event, WebView webView, Object extra, Activity activity) {
        AdsEventHandler.fireViewEventWithData(owner, listenerName, "destroy", event, webView, extra, activity);
    }
}
