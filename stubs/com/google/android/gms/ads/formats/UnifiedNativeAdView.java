// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdView: called members only, plain defaults.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAdView {
  public Object getAdvertiserView() { return null; }
  public Object getBodyView() { return null; }
  public Object getCallToActionView() { return null; }
  public Object getHeadlineView() { return null; }
  public Object getIconView() { return null; }
  public Object getImageView() { return null; }
  public MediaView getMediaView() { return null; }
  public Object getPriceView() { return null; }
  public Object getStarRatingView() { return null; }
  public Object getStoreView() { return null; }
}
