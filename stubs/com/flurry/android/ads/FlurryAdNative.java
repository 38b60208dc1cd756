// Stand-in for the Flurry SDK's FlurryAdNative: called members only, plain defaults.
package com.flurry.android.ads;

public class FlurryAdNative {
  public Object getAdSpace() { return null; }
  public Object getAssetList() { return null; }
  public Object isVideoAd() { return null; }
  public void setListener(FlurryAdNativeListener a0) {}
}
