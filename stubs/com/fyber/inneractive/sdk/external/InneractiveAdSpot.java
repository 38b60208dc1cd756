// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveAdSpot: called members only, plain defaults.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {
  public com.fyber.inneractive.sdk.c.f getAdContent() { return null; }
  public InneractiveAdRequest getCurrentProcessedRequest() { return null; }
  public InneractiveUnitController getSelectedUnitController() { return null; }
}
