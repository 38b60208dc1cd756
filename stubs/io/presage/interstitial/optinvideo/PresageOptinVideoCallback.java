// Stand-in for the Ogury Presage SDK's PresageOptinVideoCallback: the methods that the own wrappers implement.
package io.presage.interstitial.optinvideo;

import io.presage.common.network.models.RewardItem;

public interface PresageOptinVideoCallback {
  void onAdAvailable();
  void onAdClosed();
  void onAdDisplayed();
  void onAdError(int a0);
  void onAdLoaded();
  void onAdNotAvailable();
  void onAdNotLoaded();
  void onAdRewarded(RewardItem a0);
}
