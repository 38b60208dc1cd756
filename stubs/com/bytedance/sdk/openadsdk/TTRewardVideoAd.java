// Stand-in for the Pangle (ByteDance) SDK's TTRewardVideoAd: called members only, plain defaults.
package com.bytedance.sdk.openadsdk;

public class TTRewardVideoAd {
  public interface RewardAdInteractionListener {
    void onAdClose();
    void onAdShow();
    void onAdVideoBarClick();
    void onRewardVerify(boolean a0, int a1, String a2);
    void onSkippedVideo();
    void onVideoComplete();
    void onVideoError();
  }
}
