// Stand-in for the InMobi SDK's hw: called members only, plain defaults.
package com.inmobi;

public class hw {
  public static String e() { return null; }
}
