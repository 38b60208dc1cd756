// Stand-in for the Mintegral SDK's interstitial: referenced as a type only.
package com.mintegral.msdk.interstitial.jscommon;

public class interstitial {}
