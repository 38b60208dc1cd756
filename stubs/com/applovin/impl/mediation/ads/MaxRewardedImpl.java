// Stand-in for the AppLovin SDK's MaxRewardedImpl: referenced as a type only.
package com.applovin.impl.mediation.ads;

public class MaxRewardedImpl {}
