// Stand-in for the Amazon Mobile Ads SDK's AdListener: the methods that the own wrappers implement.
package com.amazon.device.ads;

public interface AdListener {
  void onAdCollapsed(Ad a0);
  void onAdDismissed(Ad a0);
  void onAdExpanded(Ad a0);
  void onAdFailedToLoad(Ad a0, AdError a1);
  void onAdLoaded(Ad a0, AdProperties a1);
}
