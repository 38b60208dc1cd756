// Stand-in for the Unity Ads SDK's ClientProperties: called members only, plain defaults.
package com.unity3d.ads.properties;

public class ClientProperties {
  public static String getGameId() { return null; }
}
