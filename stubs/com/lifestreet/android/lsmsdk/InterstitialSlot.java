// Stand-in for the LifeStreet SDK's InterstitialSlot: called members only, plain defaults.
package com.lifestreet.android.lsmsdk;

public class InterstitialSlot {
  public Object getSlotTag() { return null; }
}
