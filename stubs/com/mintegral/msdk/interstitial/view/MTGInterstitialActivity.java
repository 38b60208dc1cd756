// Stand-in for the Mintegral SDK's MTGInterstitialActivity: referenced as a type only.
package com.mintegral.msdk.interstitial.view;

public class MTGInterstitialActivity {}
