// Stand-in for the Tapjoy SDK's Player: the methods that the own wrappers implement.
package com.tapjoy.mraid.listener;

public interface Player {
  void onComplete();
  void onError();
  void onPrepared();
}
