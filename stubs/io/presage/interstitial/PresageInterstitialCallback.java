// Stand-in for the Ogury Presage SDK's PresageInterstitialCallback: the methods that the own wrappers implement.
package io.presage.interstitial;

public interface PresageInterstitialCallback {
  void onAdAvailable();
  void onAdClosed();
  void onAdDisplayed();
  void onAdError(int a0);
  void onAdLoaded();
  void onAdNotAvailable();
  void onAdNotLoaded();
}
