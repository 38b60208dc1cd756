// Stand-in for the Flurry SDK's AdCreative: called members only, plain defaults.
package com.flurry.android;

public class AdCreative {
  public Object getFormat() { return null; }
}
