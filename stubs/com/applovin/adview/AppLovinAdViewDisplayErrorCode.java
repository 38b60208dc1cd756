// Stand-in for the AppLovin SDK's AppLovinAdViewDisplayErrorCode: referenced as a type only.
package com.applovin.adview;

public class AppLovinAdViewDisplayErrorCode {}
