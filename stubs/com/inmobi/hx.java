// Stand-in for the InMobi SDK's hx: called members only, plain defaults.
package com.inmobi;

public class hx {
  public static String f() { return null; }
}
