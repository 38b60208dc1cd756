// Stand-in for the AppLovin SDK's AppLovinSdk: referenced as a type only.
package com.applovin.sdk;

public class AppLovinSdk {}
