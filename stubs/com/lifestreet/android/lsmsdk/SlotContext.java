// Stand-in for the LifeStreet SDK's SlotContext: called members only, plain defaults.
package com.lifestreet.android.lsmsdk;

public class SlotContext {
  public Object getSlotQueryParams() { return null; }
  public Object getSlotTag() { return null; }
  public Object getSlotType() { return null; }
  public Object getSlotUrl() { return null; }
}
