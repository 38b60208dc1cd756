// Stand-in for the AppsFlyer SDK's AppsFlyerLib: called members only, plain defaults.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
  public String getAppsFlyerUID(Context a0) { return null; }
  private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
  public static AppsFlyerLib getInstance() { return INSTANCE; }
  public void registerConversionListener(Context a0, AppsFlyerConversionListener a1) {}
}
