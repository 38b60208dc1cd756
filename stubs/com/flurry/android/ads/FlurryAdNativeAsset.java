// Stand-in for the Flurry SDK's FlurryAdNativeAsset: called members only, plain defaults.
package com.flurry.android.ads;

public class FlurryAdNativeAsset {
  public Object getName() { return null; }
  public Object getType() { return null; }
  public Object getValue() { return null; }
}
