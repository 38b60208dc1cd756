// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveAdRequest: called members only, plain defaults.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
  public String getSpotId() { return null; }
}
