// Stand-in for the Unity Ads SDK's WebRequest: referenced as a type only.
package com.unity3d.ads.request;

public class WebRequest {}
