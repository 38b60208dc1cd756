// Stand-in for the LifeStreet SDK's InterstitialAdActivity: referenced as a type only.
package com.lifestreet.android.lsmsdk.ads;

public class InterstitialAdActivity {}
