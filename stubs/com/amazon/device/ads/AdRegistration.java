// Stand-in for the Amazon Mobile Ads SDK's AdRegistration: called members only, plain defaults.
package com.amazon.device.ads;

public class AdRegistration {
  public static String getVersion() { return null; }
}
