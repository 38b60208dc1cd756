// Stand-in for the AppLovin SDK's AppLovinInterstitialActivity: referenced as a type only.
package com.applovin.adview;

public class AppLovinInterstitialActivity {}
