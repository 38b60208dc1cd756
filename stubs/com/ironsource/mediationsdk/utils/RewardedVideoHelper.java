// Stand-in for the ironSource SDK's RewardedVideoHelper: called members only, plain defaults.
package com.ironsource.mediationsdk.utils;

public class RewardedVideoHelper {
  public String getPlacementName() { return null; }
}
