// Stand-in for the Adjust SDK's AdjustInstance: called members only, plain defaults.
package com.adjust.sdk;

public class AdjustInstance {
  public AdjustAttribution getAttribution() { return null; }
}
