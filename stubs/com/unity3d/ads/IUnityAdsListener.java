// Stand-in for the Unity Ads SDK's IUnityAdsListener: the methods that the own wrappers implement.
package com.unity3d.ads;

public interface IUnityAdsListener {
  void onUnityAdsError(UnityAds.UnityAdsError a0, String a1);
  void onUnityAdsFinish(String a0, UnityAds.FinishState a1);
  void onUnityAdsReady(String a0);
  void onUnityAdsStart(String a0);
}
