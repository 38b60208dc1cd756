package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Receives what happens to the tracked web views of an ad: typed callbacks and untyped ones whose
 * sender is the web view and whose target is the ad view. Every callback does nothing unless
 * overridden.
 */
public class WebViewEventAdapter {

    public void onWebViewShown(JSONObject data, WebView webView, View adView) {
    }

    public void onWebViewHidden(JSONObject data, WebView webView, View adView) {
    }

    public void onWebViewClicked(JSONObject data, WebView webView, View adView) {
    }

    public void onWebViewTouched(JSONObject data, WebView webView, View adView) {
    }

    public void onWebViewScrolled(JSONObject data, WebView webView, View adView) {
    }

    public void onWebViewShownWithData(JSONObject data, WebView webView, Object shownData, View adView) {
    }

    public void onWebViewClickedWithData(JSONObject data, WebView webView, Object clickData, View adView) {
    }

    public void onWebViewTouchedWithData(JSONObject data, WebView webView, Object touchData, View adView) {
    }

    public void onError(JSONObject data, Object sender, Object target) {
    }

    public void onSuccess(JSONObject data, Object sender, Object target) {
    }

    public void onCancel(JSONObject data, Object sender, Object target) {
    }

    public void onPause(JSONObject data, Object sender, Object target) {
    }

    public void onResume(JSONObject data, Object sender, Object target) {
    }

    public void onSuccess(JSONObject data, Object sender, Object success, Object target) {
    }

    public void onProgress(JSONObject data, Object sender, Object percent, Object target) {
    }

    public void onResumeWithData(JSONObject data, Object sender, Object resumeData, Object target) {
    }
}
