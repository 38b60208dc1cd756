/*
 * Applies the same split to web view show and hide events. The immediate WebViewEventAdapter runs
 * on the caller's thread, then the deferred adapter is queued on the owner's connector thread with
 * the same data, web view and ad view references.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

/**
 * Calls the extra handler of a tracked web view right away and the main handler on the connector
 * thread.
 */
final class CombinedWindowViewAdHandler extends WebViewEventAdapter {
    private final AdsEventHandler owner;
    private final WebViewEventAdapter immediate;
    private final WebViewEventAdapter deferred;

    CombinedWindowViewAdHandler(AdsEventHandler owner, WebViewEventAdapter immediate, WebViewEventAdapter deferred) {
        this.owner = owner;
        this.immediate = immediate;
        this.deferred = deferred;
    }

    @Override
    public final void onWebViewShown(final JSONObject data, final WebView webView, final View adView) {
        // If this call throws, the deferred handler is never queued for this event.
        immediate.onWebViewShown(data, webView, adView);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // Runs later on the connector thread, so webView and adView are handled away from
                // the thread that raised the event.
                deferred.onWebViewShown(data, webView, adView);
            }
        });
    }

    @Override
    public final void onWebViewHidden(final JSONObject data, final WebView webView, final View adView) {
        immediate.onWebViewHidden(data, webView, adView);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onWebViewHidden(data, webView, adView);
            }
        });
    }
}
