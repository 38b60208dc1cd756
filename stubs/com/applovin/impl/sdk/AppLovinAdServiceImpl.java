// Stand-in for the AppLovin SDK's AppLovinAdServiceImpl: referenced as a type only.
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {}
