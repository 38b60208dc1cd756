// Stand-in for the AppLovin SDK's MaxInterstitialAdapter: referenced as a type only.
package com.applovin.mediation.adapter;

public class MaxInterstitialAdapter {}
