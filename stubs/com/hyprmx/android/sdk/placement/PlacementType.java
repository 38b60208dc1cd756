// Stand-in for the HyprMX SDK's PlacementType: called members only, plain defaults.
package com.hyprmx.android.sdk.placement;

public class PlacementType {
  public static final PlacementType INTERSTITIAL = new PlacementType();
  public static final PlacementType INVALID = new PlacementType();
  public static final PlacementType NOT_INITIALIZED = new PlacementType();
  public static final PlacementType REWARDED = new PlacementType();
}
