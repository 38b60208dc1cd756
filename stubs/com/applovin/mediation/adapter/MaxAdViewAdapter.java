// Stand-in for the AppLovin SDK's MaxAdViewAdapter: referenced as a type only.
package com.applovin.mediation.adapter;

public class MaxAdViewAdapter {}
