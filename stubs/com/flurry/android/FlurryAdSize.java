// Stand-in for the Flurry SDK's FlurryAdSize: called members only, plain defaults.
package com.flurry.android;

public class FlurryAdSize {
  public static final FlurryAdSize BANNER_BOTTOM = new FlurryAdSize();
  public static final FlurryAdSize BANNER_TOP = new FlurryAdSize();
  public static final FlurryAdSize FULLSCREEN = new FlurryAdSize();
}
