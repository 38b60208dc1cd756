// Stand-in for the Heyzap SDK's HeyzapAds: called members only, plain defaults.
package com.heyzap.sdk.ads;

public class HeyzapAds {
  /**
   * This stub gives null, where the Heyzap SDK gives its version string.
   */
  public static String getVersion() { return null; }
  public static final Config config = new Config();
  public static class Config {
    public String publisherId;
  }
  public interface BannerListener {
    void onAdClicked(BannerAdView a0);
    void onAdError(BannerAdView a0, HeyzapAds.BannerError a1);
    void onAdLoaded(BannerAdView a0);
  }
  public interface OnStatusListener {
    void onAudioFinished();
    void onAudioStarted();
    void onAvailable(String a0);
    void onClick(String a0);
    void onFailedToFetch(String a0);
    void onFailedToShow(String a0);
    void onHide(String a0);
    void onShow(String a0);
  }
  public static class BannerError {}
  public static class BannerOptions {}
}
