// Stand-in for the Google Mobile Ads SDK's NativeAdView: referenced as a type only.
package com.google.android.gms.ads.formats;

public class NativeAdView {}
