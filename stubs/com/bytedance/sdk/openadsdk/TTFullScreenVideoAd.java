// Stand-in for the Pangle (ByteDance) SDK's TTFullScreenVideoAd: called members only, plain defaults.
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd {
  public interface FullScreenVideoAdInteractionListener {
    void onAdClose();
    void onAdShow();
    void onAdVideoBarClick();
    void onSkippedVideo();
    void onVideoComplete();
  }
}
