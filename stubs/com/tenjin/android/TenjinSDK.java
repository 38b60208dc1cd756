// Stand-in for the Tenjin SDK's TenjinSDK: referenced as a type only.
package com.tenjin.android;

public class TenjinSDK {}
