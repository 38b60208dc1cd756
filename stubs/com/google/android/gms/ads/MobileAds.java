// Stand-in for the Google Mobile Ads SDK's MobileAds: called members only, plain defaults.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
  public static RewardedVideoAd getRewardedVideoAdInstance(Context a0) { return null; }
}
