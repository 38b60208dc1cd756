// Stand-in for the HyprMX SDK's Offer: called members only, plain defaults.
package com.hyprmx.android.sdk.api.data;

public class Offer {
  public int getRewardQuantity() { return 0; }
  public String getRewardText() { return null; }
  public String type;
}
