// Stand-in for the Fyber Marketplace (Inneractive) SDK's VideoContentListener: the methods that the own wrappers implement.
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener extends InneractiveContentController.EventsListener {
  void onCompleted();
  void onPlayerError();
  void onProgress(int a0, int a1);
}
