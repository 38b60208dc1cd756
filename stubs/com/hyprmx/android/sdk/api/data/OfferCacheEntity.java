// Stand-in for the HyprMX SDK's OfferCacheEntity: called members only, plain defaults.
package com.hyprmx.android.sdk.api.data;

public class OfferCacheEntity {
  public String clickThroughUrl;
}
