// Stand-in for the AppLovin SDK's AppLovinAdSize: called members only, plain defaults.
package com.applovin.sdk;

public class AppLovinAdSize {
  public static final AppLovinAdSize BANNER = new AppLovinAdSize();
  public static final AppLovinAdSize LEADER = new AppLovinAdSize();
  public static final AppLovinAdSize MREC = new AppLovinAdSize();
}
