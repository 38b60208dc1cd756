// Stand-in for the ironSource SDK's IronSourceObject: called members only, plain defaults.
package com.ironsource.mediationsdk;

import android.content.Context;

public class IronSourceObject {
  public String getAdvertiserId(Context a0) { return null; }
  public AbstractAdapter getExistingAdapter(String a0) { return null; }
  private static final IronSourceObject INSTANCE = new IronSourceObject();
  public static IronSourceObject getInstance() { return INSTANCE; }
  public String getIronSourceAppKey() { return null; }
}
