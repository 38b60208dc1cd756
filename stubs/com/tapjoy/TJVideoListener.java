// Stand-in for the Tapjoy SDK's TJVideoListener: the methods that the own wrappers implement.
package com.tapjoy;

public interface TJVideoListener {
  void onVideoComplete();
  void onVideoError(int a0);
  void onVideoStart();
}
