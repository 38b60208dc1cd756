// Stand-in for the Unity Ads SDK's WebView: referenced as a type only.
package com.unity3d.services.core.webview;

public class WebView {}
