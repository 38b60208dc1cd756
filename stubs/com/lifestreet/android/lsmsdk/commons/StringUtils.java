// Stand-in for the LifeStreet SDK's StringUtils: called members only, plain defaults.
package com.lifestreet.android.lsmsdk.commons;

public class StringUtils {
  public static boolean containsIgnoreCase(String a0, String a1) { return false; }
}
