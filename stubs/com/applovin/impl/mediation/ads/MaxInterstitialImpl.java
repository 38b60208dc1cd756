// Stand-in for the AppLovin SDK's MaxInterstitialImpl: referenced as a type only.
package com.applovin.impl.mediation.ads;

public class MaxInterstitialImpl {}
