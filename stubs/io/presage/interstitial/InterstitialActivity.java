// Stand-in for the Ogury Presage SDK's InterstitialActivity: referenced as a type only.
package io.presage.interstitial;

public class InterstitialActivity {}
