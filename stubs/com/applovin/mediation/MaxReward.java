// Stand-in for the AppLovin SDK's MaxReward: referenced as a type only.
package com.applovin.mediation;

public class MaxReward {}
