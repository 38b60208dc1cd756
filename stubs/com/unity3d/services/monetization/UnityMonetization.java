// Stand-in for the Unity Ads SDK's UnityMonetization: referenced as a type only.
package com.unity3d.services.monetization;

public class UnityMonetization {}
