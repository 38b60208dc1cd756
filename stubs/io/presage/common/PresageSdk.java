// Stand-in for the Ogury Presage SDK's PresageSdk: called members only, plain defaults.
package io.presage.common;

public class PresageSdk {
  public static String getAdsSdkVersion() { return null; }
}
