// Stand-in for the Kochava SDK's Tracker: called members only, plain defaults (no attribution).
package com.kochava.base;

public class Tracker {
  public static String getAttribution() { return ""; }
}
