// Stand-in for the Flurry SDK's FlurryAgent: called members only, plain defaults.
package com.flurry.android;

public class FlurryAgent {
  public static String getReleaseVersion() { return null; }
}
