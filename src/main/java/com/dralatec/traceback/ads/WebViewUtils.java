package com.dralatec.traceback.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

// Web-view helpers of WebViewWrapper and WebViewHelper.
final class WebViewUtils {
    private WebViewUtils() {
    }

    // The client that the web view has now, which a wrapper passes on to.
    static WebViewClient getWrappedWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    static WebChromeClient getWrappedWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    /**
     * Opens a URL that the web view cannot load itself (intent:, market:, tel: ...) in the app
     * that handles it; web pages stay in the web view. True when an app was started.
     */
    static boolean startIntentUri(WebView view, String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
            return true;
        } catch (URISyntaxException | ActivityNotFoundException e) {
            return false;
        }
    }
}
