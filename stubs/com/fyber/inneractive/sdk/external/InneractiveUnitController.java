// Stand-in for the Fyber Marketplace (Inneractive) SDK's InneractiveUnitController: called members only, plain defaults.
package com.fyber.inneractive.sdk.external;

public class InneractiveUnitController {
  public Object getAdSpot() { return null; }
  public Object getEventsListener() { return null; }
  public InneractiveContentController getSelectedContentController() { return null; }
  public static class EventsListener {}
  public static class EventsListenerAdapter {}
}
