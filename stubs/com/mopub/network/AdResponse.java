// Stand-in for the MoPub SDK's AdResponse: called members only, plain defaults.
package com.mopub.network;

import java.util.List;

/**
 * Getters return null here, not MoPub's parsed response fields.
 */
public class AdResponse {
  public Object getAdType() { return null; }
  public Object getAdUnitId() { return null; }
  public Object getClickTrackingUrl() { return null; }
  public Object getDspCreativeId() { return null; }
  public ImpressionData getImpressionData() { return null; }
  public Object getImpressionTrackingUrl() { return null; }
  public List getImpressionTrackingUrls() { return null; }
  public Object getNetworkType() { return null; }
  public Object getStringBody() { return null; }
}
