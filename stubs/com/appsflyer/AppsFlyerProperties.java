// Stand-in for the AppsFlyer SDK's AppsFlyerProperties: called members only, plain defaults.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerProperties {
  private static final AppsFlyerProperties INSTANCE = new AppsFlyerProperties();
  public static AppsFlyerProperties getInstance() { return INSTANCE; }
  public String getReferrer(Context a0) { return null; }
}
