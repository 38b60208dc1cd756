// Stand-in for the Ogury Presage SDK's PresageInterstitial: called members only, plain defaults.
package io.presage.interstitial;

public class PresageInterstitial {
  public void setInterstitialCallback(PresageInterstitialCallback a0) {}
}
