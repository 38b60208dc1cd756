// Stand-in for the AppLovin SDK's AppLovinIncentivizedInterstitial: referenced as a type only.
package com.applovin.adview;

public class AppLovinIncentivizedInterstitial {}
