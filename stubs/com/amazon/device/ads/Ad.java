// Stand-in for the Amazon Mobile Ads SDK's Ad: called members only, plain defaults.
package com.amazon.device.ads;

public class Ad {
  public void setListener(AdListener a0) {}
}
