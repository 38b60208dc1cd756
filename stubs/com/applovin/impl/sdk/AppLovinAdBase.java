// Stand-in for the AppLovin SDK's AppLovinAdBase: referenced as a type only.
package com.applovin.impl.sdk;

public class AppLovinAdBase {}
