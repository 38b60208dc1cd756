// Stand-in for the LifeStreet SDK's VASTAdRepresentation: called members only, plain defaults.
package com.lifestreet.android.lsmsdk.vast.representation;

public class VASTAdRepresentation {
  public Object getClickThrough() { return null; }
}
