// Stand-in for the Tapjoy SDK's MraidViewListener: the methods that the own wrappers implement.
package com.tapjoy.mraid.listener;

import android.graphics.Bitmap;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

public interface MraidViewListener {
  boolean onClose();
  boolean onConsoleMessage(ConsoleMessage a0);
  boolean onEventFired();
  boolean onExpand();
  boolean onExpandClose();
  void onPageFinished(WebView a0, String a1);
  void onPageStarted(WebView a0, String a1, Bitmap a2);
  boolean onReady();
  void onReceivedError(WebView a0, int a1, String a2, String a3);
  boolean onResize();
  boolean onResizeClose();
  boolean shouldOverrideUrlLoading(WebView a0, String a1);
}
