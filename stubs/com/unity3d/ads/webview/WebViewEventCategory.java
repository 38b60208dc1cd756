// Stand-in for the Unity Ads SDK's WebViewEventCategory: the constants that the code names.
package com.unity3d.ads.webview;

public enum WebViewEventCategory {
  ADUNIT, BROADCAST, CACHE, CONNECTIVITY, LIFECYCLE, REQUEST, RESOLVE, STORAGE, VIDEOPLAYER
}
