// Stand-in for the MoPub SDK's MoPubStaticNativeAdRenderer: referenced as a type only.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer {}
