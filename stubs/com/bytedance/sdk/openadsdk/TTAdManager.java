// Stand-in for the Pangle (ByteDance) SDK's TTAdManager: called members only, plain defaults.
package com.bytedance.sdk.openadsdk;

public class TTAdManager {
  public String getSDKVersion() { return null; }
}
