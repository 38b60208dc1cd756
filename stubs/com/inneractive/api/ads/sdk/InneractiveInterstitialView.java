// Stand-in for the Inneractive SDK's InneractiveInterstitialView: called members only, plain defaults.
package com.inneractive.api.ads.sdk;

public class InneractiveInterstitialView {
  /**
   * Setter here drops the listener and getter gives null; the SDK's view stores and returns it.
   */
  public InneractiveInterstitialView.InneractiveInterstitialAdListener getInterstitialAdListener() { return null; }
  public void setInterstitialAdListener(InneractiveInterstitialView.InneractiveInterstitialAdListener a0) {}
  public interface InneractiveInterstitialAdListener {
    void inneractiveAdWillOpenExternalApp(InneractiveAdView a0);
    void inneractiveInternalBrowserDismissed(InneractiveAdView a0);
    void inneractiveInterstitialClicked(InneractiveInterstitialView a0);
    void inneractiveInterstitialDismissed(InneractiveInterstitialView a0);
    void inneractiveInterstitialFailed(InneractiveInterstitialView a0, InneractiveErrorCode a1);
    void inneractiveInterstitialLoaded(InneractiveInterstitialView a0);
    void inneractiveInterstitialShown(InneractiveInterstitialView a0);
    void inneractiveInterstitialVideoCompleted(InneractiveInterstitialView a0);
  }
}
