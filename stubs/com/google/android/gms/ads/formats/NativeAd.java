// Stand-in for the Google Mobile Ads SDK's NativeAd: referenced as a type only.
package com.google.android.gms.ads.formats;

public class NativeAd {}
