// Stand-in for the AppLovin SDK's AppLovinMediationAdapter: referenced as a type only.
package com.applovin.mediation.adapters;

public class AppLovinMediationAdapter {}
