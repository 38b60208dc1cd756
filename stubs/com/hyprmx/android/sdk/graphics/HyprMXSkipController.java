// Stand-in for the HyprMX SDK's HyprMXSkipController: called members only, plain defaults.
package com.hyprmx.android.sdk.graphics;

public class HyprMXSkipController {
  public interface Listener {
    void onSkipOffsetReached();
  }
}
