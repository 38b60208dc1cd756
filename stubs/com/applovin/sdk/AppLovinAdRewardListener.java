// Stand-in for the AppLovin SDK's AppLovinAdRewardListener: the methods that the own wrappers implement.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
  void userDeclinedToViewAd(AppLovinAd a0);
  void userOverQuota(AppLovinAd a0, Map a1);
  void userRewardRejected(AppLovinAd a0, Map a1);
  void userRewardVerified(AppLovinAd a0, Map a1);
  void validationRequestFailed(AppLovinAd a0, int a1);
}
