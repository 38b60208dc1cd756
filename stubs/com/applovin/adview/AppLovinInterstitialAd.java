// Stand-in for the AppLovin SDK's AppLovinInterstitialAd: referenced as a type only.
package com.applovin.adview;

public class AppLovinInterstitialAd {}
