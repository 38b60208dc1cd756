// Stand-in for the Pangle (ByteDance) SDK's TTAdSdk: called members only, plain defaults.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
  private static final TTAdManager INSTANCE = new TTAdManager();
  public static TTAdManager getAdManager() { return INSTANCE; }
}
