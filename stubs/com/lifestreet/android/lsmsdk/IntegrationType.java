// Stand-in for the LifeStreet SDK's IntegrationType: called members only, plain defaults.
package com.lifestreet.android.lsmsdk;

public class IntegrationType {
  public static final IntegrationType ADMOB = new IntegrationType();
  public static final IntegrationType DIRECT = new IntegrationType();
}
