// Stand-in for the Unity Ads SDK's AdUnitActivity: referenced as a type only.
package com.unity3d.ads.adunit;

public class AdUnitActivity {}
