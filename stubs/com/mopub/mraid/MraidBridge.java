// Stand-in for the MoPub SDK's MraidBridge: referenced as a type only.
package com.mopub.mraid;

public class MraidBridge {
  public static class MraidBridgeListener {}
  public static class MraidWebView {}
}
