// Stand-in for the Flurry SDK's FlurryAdNativeListener: the methods that the own wrappers implement.
package com.flurry.android.ads;

public interface FlurryAdNativeListener {
  void onAppExit(FlurryAdNative a0);
  void onClicked(FlurryAdNative a0);
  void onCloseFullscreen(FlurryAdNative a0);
  void onCollapsed(FlurryAdNative a0);
  void onError(FlurryAdNative a0, FlurryAdErrorType a1, int a2);
  void onExpanded(FlurryAdNative a0);
  void onFetched(FlurryAdNative a0);
  void onImpressionLogged(FlurryAdNative a0);
  void onShowFullscreen(FlurryAdNative a0);
}
