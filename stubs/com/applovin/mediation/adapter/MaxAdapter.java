// Stand-in for the AppLovin SDK's MaxAdapter: referenced as a type only.
package com.applovin.mediation.adapter;

public class MaxAdapter {}
