// Stand-in for the AppLovin SDK's MaxRewardedAdapter: referenced as a type only.
package com.applovin.mediation.adapter;

public class MaxRewardedAdapter {}
