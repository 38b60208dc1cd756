// Stand-in for the AppLovin SDK's MaxSignalCollectionListener: referenced as a type only.
package com.applovin.mediation.adapter.listeners;

public class MaxSignalCollectionListener {}
