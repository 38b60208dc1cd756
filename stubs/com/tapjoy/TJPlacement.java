// Stand-in for the Tapjoy SDK's TJPlacement: called members only, plain defaults.
package com.tapjoy;

public class TJPlacement {
  public TJPlacementListener getListener() { return null; }
  public String getName() { return null; }
  public TJPlacementVideoListener getVideoListener() { return null; }
  public void setVideoListener(TJPlacementVideoListener a0) {}
}
