// Stand-in for the LifeStreet SDK's InterstitialAdapterController: referenced as a type only.
package com.lifestreet.android.lsmsdk;

public class InterstitialAdapterController {}
