// Stand-in for the AppLovin SDK's MaxRewardedAdapterListener: referenced as a type only.
package com.applovin.mediation.adapter.listeners;

public class MaxRewardedAdapterListener {}
