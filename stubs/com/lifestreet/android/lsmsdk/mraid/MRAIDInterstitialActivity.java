// Stand-in for the LifeStreet SDK's MRAIDInterstitialActivity: referenced as a type only.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDInterstitialActivity {}
