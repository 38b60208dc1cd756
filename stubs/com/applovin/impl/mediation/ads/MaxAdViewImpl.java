// Stand-in for the AppLovin SDK's MaxAdViewImpl: referenced as a type only.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {}
