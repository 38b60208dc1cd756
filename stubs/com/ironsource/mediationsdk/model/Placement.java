// Stand-in for the ironSource SDK's Placement: called members only, plain defaults.
package com.ironsource.mediationsdk.model;

public class Placement {
  public String getPlacementName() { return null; }
}
