// Stand-in for the Mintegral SDK's MTGBidInterstitialVideoHandler: referenced as a type only.
package com.mintegral.msdk.interstitialvideo.out;

public class MTGBidInterstitialVideoHandler {}
