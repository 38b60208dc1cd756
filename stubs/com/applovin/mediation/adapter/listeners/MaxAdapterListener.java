// Stand-in for the AppLovin SDK's MaxAdapterListener: referenced as a type only.
package com.applovin.mediation.adapter.listeners;

public class MaxAdapterListener {}
