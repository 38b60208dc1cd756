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
        AdsEventHandler.fireViewEvent(owner, listenerName, "shown", data, webView, adView);
    }

    @Override
    public final void onWebViewHidden(JSONObject data, WebView webView, View adView) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "hidden", data, webView, adView);
    }

    @Override
    public final void onWebViewClicked(JSONObject data, WebView webView, View adView) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "clicked", data, webView, adView);
    }

    @Override
    public final void onWebViewTouched(JSONObject data, WebView webView, View adView) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "touched", data, webView, adView);
    }

    @Override
    public final void onWebViewScrolled(JSONObject data, WebView webView, View adView) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "scrolled", data, webView, adView);
    }

    @Override
    public final void onWebViewShownWithData(JSONObject data, WebView webView, Object shownData, View adView) {
        AdsEventHandler.fireViewEventWithData(owner, listenerName, "shown", data, webView, shownData, adView);
    }

    @Override
    public final void onWebViewClickedWithData(JSONObject data, WebView webView, Object clickData, View adView) {
        AdsEventHandler.fireViewEventWithData(owner, listenerName, "clicked", data, webView, clickData, adView);
    }

    @Override
    public final void onWebViewTouchedWithData(JSONObject data, WebView webView, Object touchData, View adView) {
        AdsEventHandler.fireViewEventWithData(owner, listenerName, "touched", data, webView, touchData, adView);
    }
}
