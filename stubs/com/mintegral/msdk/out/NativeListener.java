// Stand-in for the Mintegral SDK's NativeListener: called members only, plain defaults.
package com.mintegral.msdk.out;

import java.util.List;

public class NativeListener {
  public interface NativeAdListener {
    void onAdClick(Campaign a0);
    void onAdFramesLoaded(List<Frame> a0);
    void onAdLoadError(String a0);
    void onAdLoaded(List<Campaign> a0, int a1);
    void onLoggingImpression(int a0);
  }
  public interface NativeTrackingListener {
    void onDismissLoading(Campaign a0);
    void onDownloadFinish(Campaign a0);
    void onDownloadProgress(int a0);
    void onDownloadStart(Campaign a0);
    void onFinishRedirection(Campaign a0, String a1);
    boolean onInterceptDefaultLoadingDialog();
    void onRedirectionFailed(Campaign a0, String a1);
    void onShowLoading(Campaign a0);
    void onStartRedirection(Campaign a0, String a1);
  }
}
