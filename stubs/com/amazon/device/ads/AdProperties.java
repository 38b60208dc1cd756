// Stand-in for the Amazon Mobile Ads SDK's AdProperties: called members only, plain defaults.
package com.amazon.device.ads;

public class AdProperties {
  public static class AdType {
    public static final AdType IMAGE_BANNER = new AdType();
    public static final AdType INTERSTITIAL = new AdType();
    public static final AdType MODELESS_INTERSTITIAL = new AdType();
    public static final AdType MRAID_1 = new AdType();
    public static final AdType MRAID_2 = new AdType();
  }
}
