// Stand-in for the Flurry SDK's FlurryAdSettings: referenced as a type only.
package com.flurry.android;

public class FlurryAdSettings {}
