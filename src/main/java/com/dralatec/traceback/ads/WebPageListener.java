/*
 * Callbacks for a WebView's page events: start, finish, a load error with the failing URL, and
 * history updates with a reload flag.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebView;

public interface WebPageListener {
    void onPageStarted(WebView view, String url);
    void onPageFinished(WebView view);
    void onPageError(WebView view, String failedUrl, String error);
    void onHistoryUpdated(WebView view, String url, boolean isReload);
}
