// Stand-in for the AppLovin SDK's AppLovinAdView: called members only, plain defaults.
package com.applovin.adview;

public class AppLovinAdView {
  public AdViewController getAdViewController() { return null; }
}
