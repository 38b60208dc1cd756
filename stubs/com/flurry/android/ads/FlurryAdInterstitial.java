// Stand-in for the Flurry SDK's FlurryAdInterstitial: called members only, plain defaults.
package com.flurry.android.ads;

public class FlurryAdInterstitial {
  public Object getAdSpace() { return null; }
  public void setListener(FlurryAdInterstitialListener a0) {}
}
