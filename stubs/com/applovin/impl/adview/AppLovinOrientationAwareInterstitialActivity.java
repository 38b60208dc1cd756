// Stand-in for the AppLovin SDK's AppLovinOrientationAwareInterstitialActivity: referenced as a type only.
package com.applovin.impl.adview;

public class AppLovinOrientationAwareInterstitialActivity {}
