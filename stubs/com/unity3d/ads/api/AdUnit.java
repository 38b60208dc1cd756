// Stand-in for the Unity Ads SDK's AdUnit: referenced as a type only.
package com.unity3d.ads.api;

public class AdUnit {}
