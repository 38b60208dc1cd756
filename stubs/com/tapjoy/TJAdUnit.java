// Stand-in for the Tapjoy SDK's TJAdUnit: called members only, plain defaults.
package com.tapjoy;

public class TJAdUnit {
  public interface TJAdUnitVideoListener {
    void onVideoCompleted();
    void onVideoError(String a0);
    void onVideoStart();
  }
  public interface TJAdUnitWebViewListener {
    void onClosed();
    void onContentReady();
  }
}
