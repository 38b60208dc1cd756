// Stand-in for the MoPub SDK's ImpressionInterface: called members only, plain defaults.
package com.mopub.nativeads;

public class ImpressionInterface {
  public int getImpressionMinTimeViewed() { return 0; }
}
