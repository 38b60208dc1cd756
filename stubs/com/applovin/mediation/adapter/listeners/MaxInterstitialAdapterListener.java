// Stand-in for the AppLovin SDK's MaxInterstitialAdapterListener: referenced as a type only.
package com.applovin.mediation.adapter.listeners;

public class MaxInterstitialAdapterListener {}
