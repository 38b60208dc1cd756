// Stand-in for the Unity Ads SDK's UnityAds: referenced as a type only.
package com.unity3d.ads2;

public class UnityAds {}
