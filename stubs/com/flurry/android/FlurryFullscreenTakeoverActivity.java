// Stand-in for the Flurry SDK's FlurryFullscreenTakeoverActivity: referenced as a type only.
package com.flurry.android;

public class FlurryFullscreenTakeoverActivity {}
