// Stand-in for the AppLovin SDK's MaxAdViewAdapterListener: referenced as a type only.
package com.applovin.mediation.adapter.listeners;

public class MaxAdViewAdapterListener {}
