// Stand-in for the Inneractive SDK's InneractiveInterstitialAdActivity: called members only, plain defaults.
package com.inneractive.api.ads.sdk;

public class InneractiveInterstitialAdActivity {
  public static com.inneractive.api.ads.sdk.k.a getActiveAdListener() { return null; }
}
