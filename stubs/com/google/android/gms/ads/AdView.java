// Stand-in for the Google Mobile Ads SDK's AdView: called members only, plain defaults.
package com.google.android.gms.ads;

public class AdView {
  public AdListener getAdListener() { return null; }
  public AdSize getAdSize() { return null; }
  public String getAdUnitId() { return null; }
  public VideoController getVideoController() { return null; }
  public void setAdListener(AdListener a0) {}
}
