// Stand-in for the Tapjoy SDK's TJPlacementVideoListener: the methods that the own wrappers implement.
package com.tapjoy;

public interface TJPlacementVideoListener {
  void onVideoComplete(TJPlacement a0);
  void onVideoError(TJPlacement a0, String a1);
  void onVideoStart(TJPlacement a0);
}
