// Stand-in for the Fyber SDK's InterstitialAd: referenced as a type only.
package com.fyber.ads.interstitials;

public class InterstitialAd {}
