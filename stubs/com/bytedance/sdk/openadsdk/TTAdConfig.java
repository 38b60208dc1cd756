// Stand-in for the Pangle (ByteDance) SDK's TTAdConfig: called members only, plain defaults.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
  public String getAppId() { return null; }
  public String getData() { return null; }
}
