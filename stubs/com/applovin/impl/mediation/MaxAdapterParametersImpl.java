// Stand-in for the AppLovin SDK's MaxAdapterParametersImpl: referenced as a type only.
package com.applovin.impl.mediation;

public class MaxAdapterParametersImpl {}
