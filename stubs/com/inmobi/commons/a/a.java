// Stand-in for the InMobi SDK's a: called members only, plain defaults.
package com.inmobi.commons.a;

public class a {
  public static Object d() { return null; }
  public static String e() { return null; }
}
