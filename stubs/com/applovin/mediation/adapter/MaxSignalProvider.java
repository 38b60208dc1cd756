// Stand-in for the AppLovin SDK's MaxSignalProvider: referenced as a type only.
package com.applovin.mediation.adapter;

public class MaxSignalProvider {}
