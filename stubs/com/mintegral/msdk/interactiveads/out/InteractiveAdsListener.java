// Stand-in for the Mintegral SDK's InteractiveAdsListener: the methods that the own wrappers implement.
package com.mintegral.msdk.interactiveads.out;

public interface InteractiveAdsListener {
  void onInterActiveMaterialLoadSuccess();
  void onInteractiveAdClick();
  void onInteractiveClosed();
  void onInteractiveLoadFail(String a0);
  void onInteractivePlayingComplete(boolean a0);
  void onInteractiveShowFail(String a0);
  void onInteractiveShowSuccess();
  void onInteractivelLoadSuccess(int a0);
}
