// Stand-in for the Flurry SDK's FlurryAgentListener: the methods that the own wrappers implement.
package com.flurry.android;

public interface FlurryAgentListener {
  void onSessionStarted();
}
