// Stand-in for the Vungle SDK's PlayAdCallback: the methods that the own wrappers implement.
package com.vungle.warren;

public interface PlayAdCallback {
  void onAdEnd(String a0, boolean a1, boolean a2);
  void onAdStart(String a0);
  void onError(String a0, Throwable a1);
}
