// Stand-in for the Pangle (ByteDance) SDK's TTInteractionAd: called members only, plain defaults.
package com.bytedance.sdk.openadsdk;

public class TTInteractionAd {
  public interface AdInteractionListener {
    void onAdClicked();
    void onAdDismiss();
    void onAdShow();
  }
}
