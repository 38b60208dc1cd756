// Stand-in for the Inneractive SDK's InneractiveAdRequest: called members only, plain defaults.
package com.inneractive.api.ads.sdk;

public class InneractiveAdRequest {
  public String getAppId() { return null; }
}
