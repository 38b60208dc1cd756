// Stand-in for the MoPub SDK's MoPubRewardedVideoListener: the methods that the own wrappers implement.
package com.mopub.mobileads;

import com.mopub.common.MoPubReward;
import java.util.Set;

public interface MoPubRewardedVideoListener {
  void onRewardedVideoClicked(String a0);
  void onRewardedVideoClosed(String a0);
  void onRewardedVideoCompleted(Set<String> a0, MoPubReward a1);
  void onRewardedVideoLoadFailure(String a0, MoPubErrorCode a1);
  void onRewardedVideoLoadSuccess(String a0);
  void onRewardedVideoPlaybackError(String a0, MoPubErrorCode a1);
  void onRewardedVideoStarted(String a0);
}
