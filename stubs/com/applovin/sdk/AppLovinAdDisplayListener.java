// Stand-in for the AppLovin SDK's AppLovinAdDisplayListener: the methods that the own wrappers implement.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
  void adDisplayed(AppLovinAd a0);
  void adHidden(AppLovinAd a0);
}
