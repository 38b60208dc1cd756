// Stand-in for the Heyzap SDK's InterstitialAd: referenced as a type only.
package com.heyzap.sdk.ads;

public class InterstitialAd {}
