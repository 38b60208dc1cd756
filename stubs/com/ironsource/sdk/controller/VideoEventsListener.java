// Stand-in for the ironSource SDK's VideoEventsListener: the methods that the own wrappers implement.
package com.ironsource.sdk.controller;

public interface VideoEventsListener {
  void onVideoEnded();
  void onVideoPaused();
  void onVideoResumed();
  void onVideoStarted();
  void onVideoStopped();
}
