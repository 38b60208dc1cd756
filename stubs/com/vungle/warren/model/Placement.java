// Stand-in for the Vungle SDK's Placement: called members only, plain defaults.
package com.vungle.warren.model;

public class Placement {
  public boolean isIncentivized() { return false; }
}
