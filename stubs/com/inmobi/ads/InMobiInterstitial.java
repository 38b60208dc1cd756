// Stand-in for the InMobi SDK's InMobiInterstitial: called members only, plain defaults.
package com.inmobi.ads;

import java.util.Map;

public class InMobiInterstitial {
  public interface InterstitialAdListener2 {
    void onAdDismissed(InMobiInterstitial a0);
    void onAdDisplayFailed(InMobiInterstitial a0);
    void onAdDisplayed(InMobiInterstitial a0);
    void onAdInteraction(InMobiInterstitial a0, Map<Object,Object> a1);
    void onAdLoadFailed(InMobiInterstitial a0, InMobiAdRequestStatus a1);
    void onAdLoadSucceeded(InMobiInterstitial a0);
    void onAdReceived(InMobiInterstitial a0);
    void onAdRewardActionCompleted(InMobiInterstitial a0, Map<Object,Object> a1);
    void onAdWillDisplay(InMobiInterstitial a0);
    void onUserLeftApplication(InMobiInterstitial a0);
  }
}
