// Stand-in for the Fyber Marketplace (Inneractive) SDK's IArichMediaVideoView: called members only, plain defaults.
package com.fyber.inneractive.sdk.ui;

public class IArichMediaVideoView {
  public interface BaseVideoViewListener {
    void onVideoCompleted(boolean a0);
    void onVideoError(boolean a0);
  }
}
