// Stand-in for the Pangle (ByteDance) SDK's DownloadStatusController: the methods that the own wrappers implement.
package com.bytedance.sdk.openadsdk;

public interface DownloadStatusController {
  void cancelDownload();
  void changeDownloadStatus();
}
