// Stand-in for the Heyzap SDK's IncentivizedAd: referenced as a type only.
package com.heyzap.sdk.ads;

public class IncentivizedAd {}
