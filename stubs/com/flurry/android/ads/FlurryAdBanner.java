// Stand-in for the Flurry SDK's FlurryAdBanner: called members only, plain defaults.
package com.flurry.android.ads;

public class FlurryAdBanner {
  public Object getAdSpace() { return null; }
  public void setListener(FlurryAdBannerListener a0) {}
}
