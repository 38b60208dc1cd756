// Stand-in for the Unity Ads SDK's UnityServices: referenced as a type only.
package com.unity3d.services;

public class UnityServices {}
