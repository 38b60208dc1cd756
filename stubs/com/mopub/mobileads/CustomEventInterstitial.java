// Stand-in for the MoPub SDK's CustomEventInterstitial: referenced as a type only.
package com.mopub.mobileads;

public class CustomEventInterstitial {
  public static class CustomEventInterstitialListener {}
}
