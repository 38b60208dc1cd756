// Stand-in for the AppLovin SDK's MaxAdapterInitializationParameters: referenced as a type only.
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterInitializationParameters {}
