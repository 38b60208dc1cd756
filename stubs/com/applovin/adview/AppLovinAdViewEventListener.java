// Stand-in for the AppLovin SDK's AppLovinAdViewEventListener: the methods that the own wrappers implement.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public interface AppLovinAdViewEventListener {
  void adClosedFullscreen(AppLovinAd a0, AppLovinAdView a1);
  void adFailedToDisplay(AppLovinAd a0, AppLovinAdView a1, AppLovinAdViewDisplayErrorCode a2);
  void adLeftApplication(AppLovinAd a0, AppLovinAdView a1);
  void adOpenedFullscreen(AppLovinAd a0, AppLovinAdView a1);
}
