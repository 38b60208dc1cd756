// Stand-in for the MoPub SDK's MoPubRewardedVideos: called members only, plain defaults.
package com.mopub.mobileads;

public class MoPubRewardedVideos {
  public static void setRewardedVideoListener(MoPubRewardedVideoListener a0) {}
}
