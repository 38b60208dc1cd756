// Stand-in for the Inneractive SDK's InneractiveGlobalConfig: called members only, plain defaults.
package com.inneractive.api.ads.sdk;

public class InneractiveGlobalConfig {
  public String getAppId() { return null; }
}
