// Stand-in for the Google Mobile Ads SDK's NativeAppInstallAd: referenced as a type only.
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd {}
