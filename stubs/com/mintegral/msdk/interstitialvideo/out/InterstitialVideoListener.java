// Stand-in for the Mintegral SDK's InterstitialVideoListener: the methods that the own wrappers implement.
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
  void onAdClose(boolean a0);
  void onAdShow();
  void onEndcardShow(String a0);
  void onLoadSuccess(String a0);
  void onShowFail(String a0);
  void onVideoAdClicked(String a0);
  void onVideoComplete(String a0);
  void onVideoLoadFail(String a0);
  void onVideoLoadSuccess(String a0);
}
