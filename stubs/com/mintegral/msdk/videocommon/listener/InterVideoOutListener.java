// Stand-in for the Mintegral SDK's InterVideoOutListener: the methods that the own wrappers implement.
package com.mintegral.msdk.videocommon.listener;

public interface InterVideoOutListener {
  void onAdClose(boolean a0, String a1, float a2);
  void onAdShow();
  void onEndcardShow(String a0);
  void onLoadSuccess(String a0);
  void onShowFail(String a0);
  void onVideoAdClicked(String a0);
  void onVideoComplete(String a0);
  void onVideoLoadFail(String a0);
  void onVideoLoadSuccess(String a0);
}
