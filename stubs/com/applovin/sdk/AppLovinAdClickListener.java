// Stand-in for the AppLovin SDK's AppLovinAdClickListener: the methods that the own wrappers implement.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
  void adClicked(AppLovinAd a0);
}
