// Stand-in for the Fyber Marketplace (Inneractive) SDK's f: called members only, plain defaults.
package com.fyber.inneractive.sdk.c;

public class f {
  public String getClickThroughUrl() { return null; }
  public boolean isFullscreenAd() { return false; }
  public boolean isVideoAd() { return false; }
}
