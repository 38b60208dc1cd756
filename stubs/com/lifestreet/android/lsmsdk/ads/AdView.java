// Stand-in for the LifeStreet SDK's AdView: called members only, plain defaults.
package com.lifestreet.android.lsmsdk.ads;

public class AdView {
  public Object getListener() { return null; }
  public void setListener(AdListener a0) {}
}
