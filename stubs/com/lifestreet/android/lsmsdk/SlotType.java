// Stand-in for the LifeStreet SDK's SlotType: called members only, plain defaults.
package com.lifestreet.android.lsmsdk;

public class SlotType {
  public static final SlotType INTERSTITIAL = new SlotType();
  public static final SlotType NORMAL = new SlotType();
}
