// Stand-in for the AppLovin SDK's MaxAdFormat: referenced as a type only.
package com.applovin.mediation;

public class MaxAdFormat {}
