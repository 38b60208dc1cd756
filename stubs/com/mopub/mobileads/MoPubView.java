// Stand-in for the MoPub SDK's MoPubView: called members only, plain defaults.
package com.mopub.mobileads;

public class MoPubView {
  public void setBannerAdListener(MoPubView.BannerAdListener a0) {}
  public interface BannerAdListener {
    void onBannerClicked(MoPubView a0);
    void onBannerCollapsed(MoPubView a0);
    void onBannerExpanded(MoPubView a0);
    void onBannerFailed(MoPubView a0, MoPubErrorCode a1);
    void onBannerLoaded(MoPubView a0);
  }
}
