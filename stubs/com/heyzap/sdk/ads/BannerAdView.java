// Stand-in for the Heyzap SDK's BannerAdView: referenced as a type only.
package com.heyzap.sdk.ads;

public class BannerAdView {}
