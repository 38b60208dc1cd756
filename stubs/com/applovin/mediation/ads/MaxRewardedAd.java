// Stand-in for the AppLovin SDK's MaxRewardedAd: referenced as a type only.
package com.applovin.mediation.ads;

public class MaxRewardedAd {}
