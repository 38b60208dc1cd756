// Stand-in for the AppLovin SDK's MaxAdViewAdListener: the methods that the own wrappers implement.
package com.applovin.mediation;

public interface MaxAdViewAdListener {
  void onAdClicked(MaxAd a0);
  void onAdCollapsed(MaxAd a0);
  void onAdDisplayFailed(MaxAd a0, int a1);
  void onAdDisplayed(MaxAd a0);
  void onAdExpanded(MaxAd a0);
  void onAdHidden(MaxAd a0);
  void onAdLoadFailed(String a0, int a1);
  void onAdLoaded(MaxAd a0);
}
