// Stand-in for the AppsFlyer SDK's AppsFlyerConversionListener: the methods that the own wrappers implement.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
  void onAppOpenAttribution(Map<String,String> a0);
  void onAttributionFailure(String a0);
  void onInstallConversionDataLoaded(Map<String,String> a0);
  void onInstallConversionFailure(String a0);
}
