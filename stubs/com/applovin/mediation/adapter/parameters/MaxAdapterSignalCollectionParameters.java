// Stand-in for the AppLovin SDK's MaxAdapterSignalCollectionParameters: referenced as a type only.
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterSignalCollectionParameters {}
