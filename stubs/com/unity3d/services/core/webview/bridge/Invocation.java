// Stand-in for the Unity Ads SDK's Invocation: referenced as a type only.
package com.unity3d.services.core.webview.bridge;

public class Invocation {}
