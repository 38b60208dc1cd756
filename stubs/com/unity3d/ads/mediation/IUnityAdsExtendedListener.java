// Stand-in for the Unity Ads SDK's IUnityAdsExtendedListener: the methods that the own wrappers implement.
package com.unity3d.ads.mediation;

import com.unity3d.ads.UnityAds;

public interface IUnityAdsExtendedListener {
  void onUnityAdsClick(String a0);
  void onUnityAdsPlacementStateChanged(String a0, UnityAds.PlacementState a1, UnityAds.PlacementState a2);
}
