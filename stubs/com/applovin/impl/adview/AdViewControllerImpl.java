// Stand-in for the AppLovin SDK's AdViewControllerImpl: referenced as a type only.
package com.applovin.impl.adview;

public class AdViewControllerImpl {}
