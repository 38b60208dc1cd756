// Stand-in for the Google Mobile Ads SDK's PublisherInterstitialAd: referenced as a type only.
package com.google.android.gms.ads.doubleclick;

public class PublisherInterstitialAd {}
