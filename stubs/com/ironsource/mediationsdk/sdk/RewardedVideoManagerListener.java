// Stand-in for the ironSource SDK's RewardedVideoManagerListener: the methods that the own wrappers implement.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoManagerListener {
  void onRewardedVideoAdClosed(AbstractAdapter a0);
  void onRewardedVideoAdEnded(AbstractAdapter a0);
  void onRewardedVideoAdOpened(AbstractAdapter a0);
  void onRewardedVideoAdRewarded(Placement a0, AbstractAdapter a1);
  void onRewardedVideoAdShowFailed(IronSourceError a0, AbstractAdapter a1);
  void onRewardedVideoAdStarted(AbstractAdapter a0);
  void onRewardedVideoAvailabilityChanged(boolean a0, AbstractAdapter a1);
}
