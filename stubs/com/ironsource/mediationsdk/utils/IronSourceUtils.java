// Stand-in for the ironSource SDK's IronSourceUtils: called members only, plain defaults.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
  public static String getSDKVersion() { return null; }
}
