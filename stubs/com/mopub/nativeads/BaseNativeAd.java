// Stand-in for the MoPub SDK's BaseNativeAd: called members only, plain defaults.
package com.mopub.nativeads;

public class BaseNativeAd {
  public void setNativeEventListener(BaseNativeAd.NativeEventListener a0) {}
  public interface NativeEventListener {
    void onAdClicked();
    void onAdImpressed();
  }
}
