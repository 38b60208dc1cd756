/*
 * A WebViewBridge whose view data for each WebView is ViewFinder's Activity.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebView;

final class WebViewKeyProvider extends WebViewBridge {
    @Override
    final Object createViewData(WebView webView) {
        return ViewFinder.getActivity(webView);
    }
}
