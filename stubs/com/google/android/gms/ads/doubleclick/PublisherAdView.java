// Stand-in for the Google Mobile Ads SDK's PublisherAdView: called members only, plain defaults.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoController;

public class PublisherAdView {
  public AdListener getAdListener() { return null; }
  public AdSize getAdSize() { return null; }
  public String getAdUnitId() { return null; }
  public VideoController getVideoController() { return null; }
  public void setAdListener(AdListener a0) {}
}
