// Stand-in for the Vungle SDK's EventListener: the methods that the own wrappers implement.
package com.vungle.publisher;

public interface EventListener {
  void onAdEnd(boolean a0, boolean a1);
  void onAdPlayableChanged(boolean a0);
  void onAdStart();
  void onAdUnavailable(String a0);
  void onVideoView(boolean a0, int a1, int a2);
}
