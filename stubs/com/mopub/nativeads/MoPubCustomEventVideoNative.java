// Stand-in for the MoPub SDK's MoPubCustomEventVideoNative: referenced as a type only.
package com.mopub.nativeads;

public class MoPubCustomEventVideoNative {
  public static class MoPubVideoNativeAd {}
}
