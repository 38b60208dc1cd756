/*
 * Sits between a web view and two clients. The traced client sees page start, page finish and
 * URL-override callbacks, but anything it throws is caught and logged with ErrorLogger, and the
 * earlier client still runs after it. The remaining callbacks follow one of two rules when there
 * is no earlier client. Some fall back to the WebViewClient base method: the SSL error, request
 * interception, render-process and both URL-override callbacks. Others go nowhere at all.
 * getWebViewClient exposes the earlier client through WebClientProvider.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web-view client that WebViewWrapper installs: passes each callback to the traced client,
 * logging anything it throws, and then to the client the web view had before, or to the default
 * implementation when there was none. A URL that either client takes over is not loaded. The
 * callbacks that the traced client does not use go to the earlier client alone.
 */
final class SafeWebViewClient extends WebViewClient implements WebClientProvider {
    private static final String TAG = "SafeWebViewClient";

    /**
     * This is null when the web view had no client before, and every callback checks for that.
     */
    private final WebViewClient fallbackClient;
    /**
     * The traced client. Only onPageStarted, onPageFinished and the two shouldOverrideUrlLoading
     * methods ever call it.
     */
    private final WebViewClient client;

    SafeWebViewClient(WebViewClient fallbackClient, WebViewClient client) {
        this.fallbackClient = fallbackClient;
        this.client = client;
    }

    // The client the web view had before this one.
    @Override
    public WebViewClient getWebViewClient() {
        return fallbackClient;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The traced client runs first, and a failure there is only logged, so the earlier client
        // or the base method is still notified afterwards.
        try {
            client.onPageStarted(view, url, favicon);
        } catch (Throwable t) {
            ErrorLogger.logError(TAG, "onPageStarted", t, false);
        }
        if (fallbackClient != null) {
            fallbackClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            client.onPageFinished(view, url);
        } catch (Throwable t) {
            ErrorLogger.logError(TAG, "onPageFinished", t, false);
        }
        if (fallbackClient != null) {
            fallbackClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    /**
     * If the traced client returns true, this method returns at once and the earlier client never
     * sees that URL. If the traced client throws, the call is treated like a false result and
     * falls through.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            if (client.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
        } catch (Throwable t) {
            ErrorLogger.logError(TAG, "shouldOverrideUrlLoading", t, false);
        }
        // When there is no earlier client, the base WebViewClient method makes the decision.
        return fallbackClient != null ? fallbackClient.shouldOverrideUrlLoading(view, url)
                : super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            if (client.shouldOverrideUrlLoading(view, request)) {
                return true;
            }
        } catch (Throwable t) {
            ErrorLogger.logError(TAG, "shouldOverrideUrlLoading", t, false);
        }
        return fallbackClient != null ? fallbackClient.shouldOverrideUrlLoading(view, request)
                : super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * When there is no earlier client, this callback is dropped and is not passed to the base
     * class either.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        if (fallbackClient != null) {
            fallbackClient.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        if (fallbackClient != null) {
            fallbackClient.onPageCommitVisible(view, url);
        }
    }

    /**
     * With no earlier client, the base method's null result lets the web view load the request
     * itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return fallbackClient != null ? fallbackClient.shouldInterceptRequest(view, request)
                : super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (fallbackClient != null) {
            fallbackClient.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (fallbackClient != null) {
            fallbackClient.onReceivedHttpError(view, request, errorResponse);
        }
    }

    /**
     * With no earlier client, the base behaviour applies, which cancels the load on an SSL error.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (fallbackClient != null) {
            fallbackClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (fallbackClient != null) {
            fallbackClient.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    /**
     * With no earlier client, the base method returns false, which tells the system the renderer
     * crash was not handled.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return fallbackClient != null ? fallbackClient.onRenderProcessGone(view, detail)
                : super.onRenderProcessGone(view, detail);
    }
}
