// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveContentController: called members only, plain defaults.
package com.fyber.inneractive.sdk.external;

public class InneractiveContentController {
  public void setEventsListener(InneractiveContentController.EventsListener a0) {}
  public interface EventsListener {}
}
