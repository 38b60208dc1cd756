// Stand-in for the Flurry SDK's FlurryTileAdActivity: referenced as a type only.
package com.flurry.android;

public class FlurryTileAdActivity {}
