// Stand-in for the Google Mobile Ads SDK's RewardedVideoAd: called members only, plain defaults.
package com.google.android.gms.ads.reward;

public class RewardedVideoAd {
  public Object getAdMetadata() { return null; }
  public RewardedVideoAdListener getRewardedVideoAdListener() { return null; }
  public void setRewardedVideoAdListener(RewardedVideoAdListener a0) {}
}
