// Stand-in for the Flurry SDK's FlurryAdErrorType: called members only, plain defaults.
package com.flurry.android.ads;

public class FlurryAdErrorType {
  public static final FlurryAdErrorType CLICK = new FlurryAdErrorType();
  public static final FlurryAdErrorType FETCH = new FlurryAdErrorType();
  public static final FlurryAdErrorType RENDER = new FlurryAdErrorType();
}
