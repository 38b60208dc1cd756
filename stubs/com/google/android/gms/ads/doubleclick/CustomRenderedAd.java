// Stand-in for the Google Mobile Ads SDK's CustomRenderedAd: referenced as a type only.
package com.google.android.gms.ads.doubleclick;

public class CustomRenderedAd {}
