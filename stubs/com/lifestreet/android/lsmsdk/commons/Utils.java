// Stand-in for the LifeStreet SDK's Utils: called members only, plain defaults.
package com.lifestreet.android.lsmsdk.commons;

public class Utils {
  public static Object decompress(byte[] a0) { return null; }
}
