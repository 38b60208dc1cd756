// Stand-in for the HyprMX SDK's HyprMXWebViewClient: called members only, plain defaults.
package com.hyprmx.android.sdk.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class HyprMXWebViewClient {
  public interface HyprMXWebViewClientListener {
    void onPageStarted(WebView a0, String a1, Bitmap a2);
    void onWebViewClientPageFinished(WebView a0, String a1);
    void onWebViewClientReceivedError(WebView a0, int a1, String a2, String a3);
    boolean shouldOverrideUrlLoading(WebView a0, String a1);
  }
}
