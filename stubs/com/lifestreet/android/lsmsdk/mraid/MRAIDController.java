// Stand-in for the LifeStreet SDK's MRAIDController: called members only, plain defaults.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDController {
  public Object getPlacementType() { return null; }
  public boolean isInterstitial() { return false; }
  public enum MRAIDPlacementType {
    INLINE, INTERSTITIAL, MRAIDPlacementType
  }
}
