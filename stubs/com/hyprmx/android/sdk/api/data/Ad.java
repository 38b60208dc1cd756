// Stand-in for the HyprMX SDK's Ad: called members only, plain defaults.
package com.hyprmx.android.sdk.api.data;

public class Ad {
  public String type;
}
