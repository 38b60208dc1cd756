// Stand-in for the Unity Ads SDK's UnityAds: called members only, plain defaults.
package com.unity3d.ads;

public class UnityAds {
  public static IUnityAdsListener getListener() { return null; }
  public static String getVersion() { return null; }
  public static void setListener(IUnityAdsListener a0) {}
  public static class FinishState {}
  public static class PlacementState {}
  public static class UnityAdsError {}
}
