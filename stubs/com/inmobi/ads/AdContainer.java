// Stand-in for the InMobi SDK's AdContainer: called members only, plain defaults.
package com.inmobi.ads;

public class AdContainer {
  public Object getDataModel() { return null; }
  public static class RenderingProperties {
    public enum PlacementType {
      PLACEMENT_TYPE_FULLSCREEN, PLACEMENT_TYPE_INLINE
    }
  }
  public static class EventType {}
}
