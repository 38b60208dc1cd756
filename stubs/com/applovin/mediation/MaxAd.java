// Stand-in for the AppLovin SDK's MaxAd: referenced as a type only.
package com.applovin.mediation;

public class MaxAd {}
