// Stand-in for the Google Mobile Ads SDK's RewardedVideoAdListener: the methods that the own wrappers implement.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
  void onRewarded(RewardItem a0);
  void onRewardedVideoAdClosed();
  void onRewardedVideoAdFailedToLoad(int a0);
  void onRewardedVideoAdLeftApplication();
  void onRewardedVideoAdLoaded();
  void onRewardedVideoAdOpened();
  void onRewardedVideoCompleted();
  void onRewardedVideoStarted();
}
