// Stand-in for the Inneractive SDK's InneractiveAdManager: called members only, plain defaults.
package com.inneractive.api.ads.sdk;

public class InneractiveAdManager {
  public static String getVersion() { return null; }
}
