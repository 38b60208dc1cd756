// Stand-in for the Unity Ads SDK's WebView: referenced as a type only.
package com.unity3d.ads.webview;

public class WebView {}
