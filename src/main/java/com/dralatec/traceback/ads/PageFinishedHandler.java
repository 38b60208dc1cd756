package com.dralatec.traceback.ads;

import android.webkit.WebView;

/**
 * Runs the connector's web view script in each page of a tracked activity once it has loaded.
 */
final class PageFinishedHandler implements WebPageListener {
    private final AdsEventHandler owner;

    PageFinishedHandler(AdsEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageStarted(WebView view, String url) {
    }

    @Override
    public final void onPageFinished(WebView view) {
        String script = owner.getWebViewJs();
        if (script != null) {
            view.evaluateJavascript(script, null);
        }
    }

    @Override
    public final void onPageError(WebView view, String failedUrl, String error) {
    }

    @Override
    public final void onHistoryUpdated(WebView view, String url, boolean isReload) {
    }
}
