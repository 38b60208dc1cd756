package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

final class RootViewFinder extends WebViewBridge {
    RootViewFinder() {
    }

    // Climbs to the topmost View ancestor of the web view.
    @Override
    final Object createViewData(WebView webView) {
        View child;
        for (child = webView; child.getParent() instanceof View; child = (View) child.getParent()) {
        }
        return child;
    }
}
