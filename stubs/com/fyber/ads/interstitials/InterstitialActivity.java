// Stand-in for the Fyber SDK's InterstitialActivity: referenced as a type only.
package com.fyber.ads.interstitials;

public class InterstitialActivity {}
