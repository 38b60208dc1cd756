// Stand-in for the Unity Ads SDK's NativeCallback: referenced as a type only.
package com.unity3d.ads.webview.bridge;

public class NativeCallback {}
