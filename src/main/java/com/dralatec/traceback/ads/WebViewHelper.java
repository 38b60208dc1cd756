/*
 * Tracks WebView page activity and broadcasts it to registered WebPageListener objects, keeping at
 * most one helper per WebView in a weak static map. The constructor installs a WebViewClient and a
 * WebChromeClient through WebViewWrapper, and their callbacks call the helper's own listener
 * methods. Each of those methods then fans the event out to a copy of the listener set. URLs
 * starting with the configured prefix become page errors, and other navigations become history
 * updates with a reload flag. When no custom client is present and interception is on, those other
 * navigations are also handed to WebViewUtils.startIntentUri.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class WebViewHelper implements WebPageListener {
    /**
     * The weak keys let a WebView be collected once nothing else refers to it, which drops its
     * helper too; the map is static and unsynchronized.
     */
    private static Map<WebView, WebViewHelper> instances = new WeakHashMap<>();
    /**
     * Being a set, adding the same listener twice registers it once; null entries are skipped
     * during dispatch.
     */
    private Set<WebPageListener> listeners = new HashSet<>();
    private boolean interceptUrls;
    private String urlPrefix;
    private WebViewWrapper webViewHolder;

    /**
     * An already registered view gets its existing helper and the new prefix and flag are ignored,
     * e.g. forWebView(v, "err:", true) followed by forWebView(v, "x:", false) still yields the
     * helper using "err:" and true.
     */
    public static WebViewHelper forWebView(WebView webView, String errorSchemePrefix, boolean interceptUrls) {
        WebViewHelper helper = instances.get(webView);
        if (helper != null) {
            return helper;
        }
        helper = new WebViewHelper(webView, errorSchemePrefix, interceptUrls);
        instances.put(webView, helper);
        return helper;
    }

    private WebViewHelper(WebView webView, String errorSchemePrefix, boolean interceptUrls) {
        this.urlPrefix = errorSchemePrefix;
        this.webViewHolder = new WebViewWrapper(webView);
        this.interceptUrls = interceptUrls;
        this.webViewHolder.setWebViewClient(new WebViewClient() {
            // Per-client navigation state: pageLoading is true between page start and finish,
            // started becomes true after the first finish or navigation, and originalUrl is a
            // baseline compared against later original URLs.
            private boolean history = false;
            private boolean pageLoading = false;
            private boolean started = false;
            private String originalUrl = null;

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                WebViewHelper.this.onPageStarted(webView, url);
                this.pageLoading = true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                WebViewHelper.this.onPageFinished(webView);
                this.pageLoading = false;
                this.history = false;
                this.started = true;
                // Captured only once, so later loads are compared against the first page's
                // original URL.
                if (this.originalUrl == null) {
                    this.originalUrl = webView.getOriginalUrl();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean urlHandled = false;
                // With prefix "err:" and url "err:timeout", listeners get onPageError(view,
                // "err:", "timeout"); the prefix itself is passed as the second argument.
                if (url.startsWith(WebViewHelper.this.urlPrefix)) {
                    this.originalUrl = view.getOriginalUrl();
                    WebViewHelper.this.onPageError(view, WebViewHelper.this.urlPrefix, url.substring(WebViewHelper.this.urlPrefix.length()));
                    urlHandled = true;
                }
                // Returning true keeps the WebView from loading the prefixed URL.
                if (urlHandled) {
                    return true;
                }
                if (this.originalUrl == null) {
                    this.originalUrl = view.getOriginalUrl();
                }
                // The reload flag is true if a navigation arrives while a page is still loading
                // after an earlier start, or if the view's original URL now differs from the
                // baseline, e.g. baseline "a" and current "b".
                WebViewHelper.this.onHistoryUpdated(view, url,
                        this.pageLoading && this.started
                        || view.getOriginalUrl() != null && this.originalUrl != null && !view.getOriginalUrl().equals(this.originalUrl));
                // Resetting pageLoading means a second navigation with no new onPageStarted in
                // between gets false from the first clause.
                this.started = true;
                this.pageLoading = false;
                WebClientProvider client = WebViewHelper.this.webViewHolder.getClient();
                // only take over navigation when no custom client is installed
                if ((client.getWebViewClient() == null || client.getWebViewClient().getClass().equals(WebViewClient.class)) && WebViewHelper.this.interceptUrls) {
                    // The result of startIntentUri decides whether the WebView itself skips
                    // loading the URL.
                    return WebViewUtils.startIntentUri(view, url);
                }
                return false;
            }

            @Override
            @RequiresApi(api = 24)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload delegates to the string version, so both paths share
                // the same state and reporting.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
        this.webViewHolder.setWebChromeClient(new WebChromeClient() {
            // Guards the progress path so it reports only the first time progress reaches 100;
            // listeners may therefore also receive onPageFinished from the WebViewClient for that
            // same page.
            private boolean loadingFinished = false;

            @Override
            public boolean onJsPrompt(WebView webView, String origin, String msg, String defaultValue, JsPromptResult result) {
                // The prompt message is reported as an onPageStarted message; returning false
                // leaves the prompt to the WebView's default handling.
                WebViewHelper.this.onPageStarted(webView, msg);
                return false;
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (newProgress == 100 && !this.loadingFinished) {
                    this.loadingFinished = true;
                    WebViewHelper.this.onPageFinished(webView);
                }
            }
        });
    }

    public void addListener(WebPageListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(WebPageListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Reflects whether installing the wrapping WebViewClient succeeded in the constructor.
     */
    public boolean hasWebViewClient() {
        return this.webViewHolder.isWebViewClientSet();
    }

    public WebView getWebView() {
        return this.webViewHolder.getWebView();
    }

    public WebClientProvider getClient() {
        return this.webViewHolder.getClient();
    }

    @Override
    public void onPageFinished(WebView webView) {
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (WebPageListener listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onPageFinished(webView);
            }
        }
    }

    @Override
    public void onPageError(WebView webView, String originalUrl, String errorMessage) {
        for (WebPageListener listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onPageError(webView, originalUrl, errorMessage);
            }
        }
    }

    @Override
    public void onHistoryUpdated(WebView webView, String url, boolean isReload) {
        for (WebPageListener listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onHistoryUpdated(webView, url, isReload);
            }
        }
    }

    @Override
    public void onPageStarted(WebView webView, String message) {
        for (WebPageListener listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onPageStarted(webView, message);
            }
        }
    }
}
