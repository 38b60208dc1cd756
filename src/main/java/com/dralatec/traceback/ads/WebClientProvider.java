/*
 * Lets a caller obtain a WebViewClient without knowing the implementing class.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebViewClient;

public interface WebClientProvider {
    WebViewClient getWebViewClient();
}
