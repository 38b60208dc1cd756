// Stand-in for the MoPub SDK's MoPubInterstitial: called members only, plain defaults.
package com.mopub.mobileads;

public class MoPubInterstitial {
  public void setInterstitialAdListener(MoPubInterstitial.InterstitialAdListener a0) {}
  public interface InterstitialAdListener {
    void onInterstitialClicked(MoPubInterstitial a0);
    void onInterstitialDismissed(MoPubInterstitial a0);
    void onInterstitialFailed(MoPubInterstitial a0, MoPubErrorCode a1);
    void onInterstitialLoaded(MoPubInterstitial a0);
    void onInterstitialShown(MoPubInterstitial a0);
  }
}
