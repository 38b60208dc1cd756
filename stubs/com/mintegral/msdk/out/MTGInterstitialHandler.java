// Stand-in for the Mintegral SDK's MTGInterstitialHandler: referenced as a type only.
package com.mintegral.msdk.out;

public class MTGInterstitialHandler {}
