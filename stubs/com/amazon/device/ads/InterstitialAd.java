// Stand-in for the Amazon Mobile Ads SDK's InterstitialAd: referenced as a type only.
package com.amazon.device.ads;

public class InterstitialAd {}
