// Stand-in for the Google Mobile Ads SDK's NativeContentAdView: called members only, plain defaults.
package com.google.android.gms.ads.formats;

public class NativeContentAdView {
  public Object getAdvertiserView() { return null; }
  public Object getBodyView() { return null; }
  public Object getCallToActionView() { return null; }
  public Object getHeadlineView() { return null; }
  public Object getImageView() { return null; }
  public Object getLogoView() { return null; }
  public MediaView getMediaView() { return null; }
}
