// Stand-in for the Fyber SDK's Ad: called members only, plain defaults.
package com.fyber.ads;

public class Ad {
  public Object canStart() { return null; }
  public Object getAdFormat() { return null; }
  public Object getPlacementId() { return null; }
}
