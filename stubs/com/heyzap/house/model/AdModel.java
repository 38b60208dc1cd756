// Stand-in for the Heyzap SDK's AdModel: called members only, plain defaults.
package com.heyzap.house.model;

public class AdModel {
  public Object getAdUnit() { return null; }
  public Object getCreativeType() { return null; }
  public Object getGamePackage() { return null; }
  public Object getTag() { return null; }
  public Object actionUrl;
}
