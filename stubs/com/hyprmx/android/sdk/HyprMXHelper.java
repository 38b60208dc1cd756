// Stand-in for the HyprMX SDK's HyprMXHelper: called members only, plain defaults.
package com.hyprmx.android.sdk;

public class HyprMXHelper {
  public String getDistributorId() { return null; }
  private static final HyprMXHelper INSTANCE = new HyprMXHelper();
  public static HyprMXHelper getInstance() { return INSTANCE; }
  public String getPropertyId() { return null; }
}
