// Stand-in for the Adjust SDK's Adjust: called members only, plain defaults.
package com.adjust.sdk;

public class Adjust {
  public static String getAdid() { return null; }
  private static final AdjustInstance INSTANCE = new AdjustInstance();
  public static AdjustInstance getDefaultInstance() { return INSTANCE; }
}
