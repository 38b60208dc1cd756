// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveAdViewUnitController: called members only, plain defaults.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdViewUnitController {
  public InneractiveAdSpot getAdSpot() { return null; }
}
