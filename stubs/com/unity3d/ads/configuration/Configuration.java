// Stand-in for the Unity Ads SDK's Configuration: referenced as a type only.
package com.unity3d.ads.configuration;

public class Configuration {}
