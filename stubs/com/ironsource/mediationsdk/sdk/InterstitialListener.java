// Stand-in for the ironSource SDK's InterstitialListener: the methods that the own wrappers implement.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
  void onInterstitialAdClicked();
  void onInterstitialAdClosed();
  void onInterstitialAdLoadFailed(IronSourceError a0);
  void onInterstitialAdOpened();
  void onInterstitialAdReady();
  void onInterstitialAdShowFailed(IronSourceError a0);
  void onInterstitialAdShowSucceeded();
}
