// Stand-in for the Fyber SDK's AdFormat: called members only, plain defaults.
package com.fyber.ads;

public class AdFormat {
  public static final AdFormat BANNER = new AdFormat();
  public static final AdFormat INTERSTITIAL = new AdFormat();
  public static final AdFormat OFFER_WALL = new AdFormat();
  public static final AdFormat REWARDED_VIDEO = new AdFormat();
  public static final AdFormat UNKNOWN = new AdFormat();
}
