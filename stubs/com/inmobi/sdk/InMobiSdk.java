// Stand-in for the InMobi SDK's InMobiSdk: called members only, plain defaults.
package com.inmobi.sdk;

public class InMobiSdk {
  public static String getVersion() { return null; }
}
