// Stand-in for the Pangle (ByteDance) SDK's TTAdNative: called members only, plain defaults.
package com.bytedance.sdk.openadsdk;

/**
 * Only load callbacks here, while Pangle's TTAdNative is an interface that also loads ads.
 */
public class TTAdNative {
  public interface BannerAdListener {
    void onBannerAdLoad(TTBannerAd a0);
    void onError(int a0, String a1);
  }
  public interface FullScreenVideoAdListener {
    void onError(int a0, String a1);
    void onFullScreenVideoAdLoad(TTFullScreenVideoAd a0);
    void onFullScreenVideoCached();
  }
  public interface InteractionAdListener {
    void onError(int a0, String a1);
    void onInteractionAdLoad(TTInteractionAd a0);
  }
  public interface RewardVideoAdListener {
    void onError(int a0, String a1);
    void onRewardVideoAdLoad(TTRewardVideoAd a0);
    void onRewardVideoCached();
  }
  public interface SplashAdListener {
    void onError(int a0, String a1);
    void onSplashAdLoad(TTSplashAd a0);
    void onTimeout();
  }
}
