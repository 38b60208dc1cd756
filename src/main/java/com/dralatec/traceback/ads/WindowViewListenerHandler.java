/*
 * Overrides only the shown and hidden callbacks. Each passes the owner, the listener name, the
 * event name "shown" or "hidden" and its own arguments to AdsEventHandler.fireViewEvent; every
 * other WebViewEventAdapter callback keeps its empty body.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Hands the events of tracked web views to the local events registered under the listener name.
 */
final class WindowViewListenerHandler extends WebViewEventAdapter {
    private final AdsEventHandler owner;
    private final String listenerName;

    WindowViewListenerHandler(AdsEventHandler owner, String listenerName) {
        this.owner = owner;
        this.listenerName = listenerName;
    }

    @Override
    public final void onWebViewShown(JSONObject data, WebView webView, View adView) {
        // The web view is passed as the sender and the ad view as the target.
        AdsEventHandler.fireViewEvent(owner, listenerName, "shown", data, webView, adView);
    }

    @Override
    public final void onWebViewHidden(JSONObject data, WebView webView, View adView) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "hidden", data, webView, adView);
    }
}
