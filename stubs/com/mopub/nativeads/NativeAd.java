// Stand-in for the MoPub SDK's NativeAd: called members only, plain defaults.
package com.mopub.nativeads;

public class NativeAd {
  public String getAdUnitId() { return null; }
  public BaseNativeAd getBaseNativeAd() { return null; }
  public MoPubAdRenderer getMoPubAdRenderer() { return null; }
}
