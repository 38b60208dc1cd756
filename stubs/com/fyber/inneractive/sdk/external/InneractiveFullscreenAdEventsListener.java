// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveFullscreenAdEventsListener: the methods that the own wrappers implement.
package com.fyber.inneractive.sdk.external;

public interface InneractiveFullscreenAdEventsListener {
  void onAdClicked(InneractiveAdSpot a0);
  void onAdDismissed(InneractiveAdSpot a0);
  void onAdImpression(InneractiveAdSpot a0);
  void onAdWillCloseInternalBrowser(InneractiveAdSpot a0);
  void onAdWillOpenExternalApp(InneractiveAdSpot a0);
}
