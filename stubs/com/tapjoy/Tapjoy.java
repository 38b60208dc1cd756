// Stand-in for the Tapjoy SDK's Tapjoy: called members only, plain defaults.
package com.tapjoy;

public class Tapjoy {
  public static String getVersion() { return null; }
}
