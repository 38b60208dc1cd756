// Stand-in for the Amazon Mobile Ads SDK's ModelessInterstitialAd: referenced as a type only.
package com.amazon.device.ads;

public class ModelessInterstitialAd {}
