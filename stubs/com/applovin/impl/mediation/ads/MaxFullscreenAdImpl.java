// Stand-in for the AppLovin SDK's MaxFullscreenAdImpl: referenced as a type only.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {}
