// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdAssetNames: referenced as a type only.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAdAssetNames {}
