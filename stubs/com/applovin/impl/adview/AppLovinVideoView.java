// Stand-in for the AppLovin SDK's AppLovinVideoView: referenced as a type only.
package com.applovin.impl.adview;

public class AppLovinVideoView {}
