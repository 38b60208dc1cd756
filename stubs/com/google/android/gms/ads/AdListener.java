// Stand-in for the Google Mobile Ads SDK's AdListener: called members only, plain defaults.
package com.google.android.gms.ads;

public class AdListener {
  public void onAdClosed() {}
  public void onAdFailedToLoad(int a0) {}
  public void onAdLeftApplication() {}
  public void onAdLoaded() {}
  public void onAdOpened() {}
}
