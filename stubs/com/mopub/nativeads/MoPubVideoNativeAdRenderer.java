// Stand-in for the MoPub SDK's MoPubVideoNativeAdRenderer: referenced as a type only.
package com.mopub.nativeads;

public class MoPubVideoNativeAdRenderer {}
