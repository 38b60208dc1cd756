// Stand-in for the AppLovin SDK's AppLovinAdVideoPlaybackListener: the methods that the own wrappers implement.
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {
  void videoPlaybackBegan(AppLovinAd a0);
  void videoPlaybackEnded(AppLovinAd a0, double a1, boolean a2);
}
