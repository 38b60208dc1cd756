// Stand-in for the AppLovin SDK's AppLovinSdk: referenced as a type only.
package com.upsight.mediation.al.sdk;

public class AppLovinSdk {}
