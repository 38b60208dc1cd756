// Stand-in for the InMobi SDK's ViewableAd: referenced as a type only.
package com.inmobi.ads;

public class ViewableAd {}
