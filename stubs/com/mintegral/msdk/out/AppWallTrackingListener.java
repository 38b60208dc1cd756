// Stand-in for the Mintegral SDK's AppWallTrackingListener: the methods that the own wrappers implement.
package com.mintegral.msdk.out;

public interface AppWallTrackingListener {
  void gotoGooglePlay();
}
