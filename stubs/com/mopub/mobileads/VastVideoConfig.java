// Stand-in for the MoPub SDK's VastVideoConfig: called members only, plain defaults.
package com.mopub.mobileads;

import java.util.List;

public class VastVideoConfig {
  public List getAbsoluteTrackers() { return null; }
  public String getClickThroughUrl() { return null; }
  public List getCompleteTrackers() { return null; }
  public String getDspCreativeId() { return null; }
  public List getImpressionTrackers() { return null; }
  public String getNetworkMediaFileUrl() { return null; }
  public boolean isRewardedVideo() { return false; }
}
