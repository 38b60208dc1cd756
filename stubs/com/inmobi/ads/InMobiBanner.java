// Stand-in for the InMobi SDK's InMobiBanner: called members only, plain defaults.
package com.inmobi.ads;

import java.util.Map;

public class InMobiBanner {
  public interface BannerAdListener {
    void onAdDismissed(InMobiBanner a0);
    void onAdDisplayed(InMobiBanner a0);
    void onAdInteraction(InMobiBanner a0, Map<Object,Object> a1);
    void onAdLoadFailed(InMobiBanner a0, InMobiAdRequestStatus a1);
    void onAdLoadSucceeded(InMobiBanner a0);
    void onAdRewardActionCompleted(InMobiBanner a0, Map<Object,Object> a1);
    void onUserLeftApplication(InMobiBanner a0);
  }
}
