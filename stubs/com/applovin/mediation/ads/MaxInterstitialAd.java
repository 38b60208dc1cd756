// Stand-in for the AppLovin SDK's MaxInterstitialAd: referenced as a type only.
package com.applovin.mediation.ads;

public class MaxInterstitialAd {}
