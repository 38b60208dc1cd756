// Stand-in for the Heyzap SDK's Constants: called members only, plain defaults.
package com.heyzap.internal;

public class Constants {
  public static class AdUnit {
    public static final AdUnit BANNER = new AdUnit();
    public static final AdUnit INCENTIVIZED = new AdUnit();
    public static final AdUnit INTERSTITIAL = new AdUnit();
    public static final AdUnit NATIVE = new AdUnit();
    public static final AdUnit OFFERWALL = new AdUnit();
    public static final AdUnit UNKNOWN = new AdUnit();
    public static final AdUnit VIDEO = new AdUnit();
  }
  public static class CreativeType {
    public static final CreativeType BANNER = new CreativeType();
    public static final CreativeType INCENTIVIZED = new CreativeType();
    public static final CreativeType NATIVE = new CreativeType();
    public static final CreativeType OFFERWALL = new CreativeType();
    public static final CreativeType STATIC = new CreativeType();
    public static final CreativeType UNKNOWN = new CreativeType();
    public static final CreativeType VIDEO = new CreativeType();
  }
}
