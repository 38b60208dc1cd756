// Stand-in for the Mintegral SDK's MTGInterstitialVideoHandler: referenced as a type only.
package com.mintegral.msdk.interstitialvideo.out;

public class MTGInterstitialVideoHandler {}
