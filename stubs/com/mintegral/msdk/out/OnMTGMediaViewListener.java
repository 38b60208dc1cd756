// Stand-in for the Mintegral SDK's OnMTGMediaViewListener: the methods that the own wrappers implement.
package com.mintegral.msdk.out;

public interface OnMTGMediaViewListener {
  void onEnterFullscreen();
  void onExitFullscreen();
  void onFinishRedirection(Campaign a0, String a1);
  void onRedirectionFailed(Campaign a0, String a1);
  void onStartRedirection(Campaign a0, String a1);
  void onVideoAdClicked(Campaign a0);
  void onVideoStart();
}
