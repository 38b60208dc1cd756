// Stand-in for the Pangle (ByteDance) SDK's ExitInstallListener: the methods that the own wrappers implement.
package com.bytedance.sdk.openadsdk.downloadnew.core;

public interface ExitInstallListener {
  void onExitInstall();
}
