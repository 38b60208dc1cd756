// Stand-in for the AppLovin SDK's AppLovinAdType: called members only, plain defaults.
package com.applovin.sdk;

public class AppLovinAdType {
  public static final AppLovinAdType INCENTIVIZED = new AppLovinAdType();
}
