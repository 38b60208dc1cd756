// Stand-in for the Unity Ads SDK's Placement: referenced as a type only.
package com.unity3d.ads.placement;

public class Placement {}
