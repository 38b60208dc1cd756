// Stand-in for the LifeStreet SDK's AdType: called members only, plain defaults.
package com.lifestreet.android.lsmsdk;

public class AdType {
  public static final AdType AUDIO = new AdType();
  public static final AdType BANNER = new AdType();
  public static final AdType INTERSTITIAL = new AdType();
  public static final AdType VIDEO = new AdType();
}
