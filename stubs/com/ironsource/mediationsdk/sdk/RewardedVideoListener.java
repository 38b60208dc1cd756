// Stand-in for the ironSource SDK's RewardedVideoListener: the methods that the own wrappers implement.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoListener {
  void onRewardedVideoAdClosed();
  void onRewardedVideoAdEnded();
  void onRewardedVideoAdOpened();
  void onRewardedVideoAdRewarded(Placement a0);
  void onRewardedVideoAdShowFailed(IronSourceError a0);
  void onRewardedVideoAdStarted();
  void onRewardedVideoAvailabilityChanged(boolean a0);
}
