// Stand-in for the Google Mobile Ads SDK's RewardItem: called members only, plain defaults.
package com.google.android.gms.ads.reward;

public class RewardItem {
  public int getAmount() { return 0; }
  public String getType() { return null; }
}
