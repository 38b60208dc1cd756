// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveFullscreenVideoContentController: called members only, plain defaults.
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
  public InneractiveContentController.EventsListener getEventsListener() { return null; }
}
