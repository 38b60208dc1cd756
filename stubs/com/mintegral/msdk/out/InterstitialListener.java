// Stand-in for the Mintegral SDK's InterstitialListener: the methods that the own wrappers implement.
package com.mintegral.msdk.out;

public interface InterstitialListener {
  void onInterstitialAdClick();
  void onInterstitialClosed();
  void onInterstitialLoadFail(String a0);
  void onInterstitialLoadSuccess();
  void onInterstitialShowFail(String a0);
  void onInterstitialShowSuccess();
}
