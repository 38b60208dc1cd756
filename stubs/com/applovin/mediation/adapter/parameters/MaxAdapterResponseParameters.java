// Stand-in for the AppLovin SDK's MaxAdapterResponseParameters: referenced as a type only.
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterResponseParameters {}
