// Stand-in for the Flurry SDK's FlurryAdBannerListener: the methods that the own wrappers implement.
package com.flurry.android.ads;

public interface FlurryAdBannerListener {
  void onAppExit(FlurryAdBanner a0);
  void onClicked(FlurryAdBanner a0);
  void onCloseFullscreen(FlurryAdBanner a0);
  void onError(FlurryAdBanner a0, FlurryAdErrorType a1, int a2);
  void onFetched(FlurryAdBanner a0);
  void onRendered(FlurryAdBanner a0);
  void onShowFullscreen(FlurryAdBanner a0);
  void onVideoCompleted(FlurryAdBanner a0);
}
