// Stand-in for the AppLovin SDK's MaxAdapterParameters: referenced as a type only.
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterParameters {}
