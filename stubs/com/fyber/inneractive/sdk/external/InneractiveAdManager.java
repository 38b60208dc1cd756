// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveAdManager: called members only, plain defaults.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
  public static String getVersion() { return null; }
}
