// Stand-in for the AppLovin SDK's FuseSDK: referenced as a type only.
package com.upsight.mediation;

public class FuseSDK {}
