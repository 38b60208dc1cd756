// Stand-in for the Vungle SDK's VunglePub: called members only, plain defaults.
package com.vungle.publisher;

public class VunglePub {
  public void addEventListeners(EventListener[] a0) {}
  private static final VunglePub INSTANCE = new VunglePub();
  public static VunglePub getInstance() { return INSTANCE; }
}
