// Stand-in for the Unity Ads SDK's WebRequest: referenced as a type only.
package com.unity3d.services.core.request;

public class WebRequest {}
