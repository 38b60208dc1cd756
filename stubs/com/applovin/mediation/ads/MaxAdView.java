// Stand-in for the AppLovin SDK's MaxAdView: referenced as a type only.
package com.applovin.mediation.ads;

public class MaxAdView {}
