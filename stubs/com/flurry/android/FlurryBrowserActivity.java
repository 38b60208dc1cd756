// Stand-in for the Flurry SDK's FlurryBrowserActivity: referenced as a type only.
package com.flurry.android;

public class FlurryBrowserActivity {}
