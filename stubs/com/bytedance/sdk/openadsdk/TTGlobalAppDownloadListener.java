// Stand-in for the Pangle (ByteDance) SDK's TTGlobalAppDownloadListener: the methods that the own wrappers implement.
package com.bytedance.sdk.openadsdk;

public interface TTGlobalAppDownloadListener {
  void onDownloadActive(TTAppDownloadInfo a0);
  void onDownloadFailed(TTAppDownloadInfo a0);
  void onDownloadFinished(TTAppDownloadInfo a0);
  void onDownloadPaused(TTAppDownloadInfo a0);
  void onInstalled(String a0, String a1, long a2, int a3);
}
