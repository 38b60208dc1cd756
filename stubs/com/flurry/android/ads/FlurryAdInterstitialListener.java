// Stand-in for the Flurry SDK's FlurryAdInterstitialListener: the methods that the own wrappers implement.
package com.flurry.android.ads;

public interface FlurryAdInterstitialListener {
  void onAppExit(FlurryAdInterstitial a0);
  void onClicked(FlurryAdInterstitial a0);
  void onClose(FlurryAdInterstitial a0);
  void onDisplay(FlurryAdInterstitial a0);
  void onError(FlurryAdInterstitial a0, FlurryAdErrorType a1, int a2);
  void onFetched(FlurryAdInterstitial a0);
  void onRendered(FlurryAdInterstitial a0);
  void onVideoCompleted(FlurryAdInterstitial a0);
}
