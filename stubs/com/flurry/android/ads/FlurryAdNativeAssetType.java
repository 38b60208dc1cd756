// Stand-in for the Flurry SDK's FlurryAdNativeAssetType: called members only, plain defaults.
package com.flurry.android.ads;

public class FlurryAdNativeAssetType {
  public static final FlurryAdNativeAssetType IMAGE = new FlurryAdNativeAssetType();
  public static final FlurryAdNativeAssetType TEXT = new FlurryAdNativeAssetType();
}
