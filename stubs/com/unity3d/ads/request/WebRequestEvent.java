// Stand-in for the Unity Ads SDK's WebRequestEvent: the constants that the code names.
package com.unity3d.ads.request;

public enum WebRequestEvent {
  COMPLETE, FAILED
}
