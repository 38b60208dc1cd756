// Stand-in for the Heyzap SDK's HeyzapInterstitialActivity: referenced as a type only.
package com.heyzap.sdk.ads;

public class HeyzapInterstitialActivity {}
