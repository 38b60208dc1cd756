// Stand-in for the Flurry SDK's FlurryInstallReceiver: referenced as a type only.
package com.flurry.android;

public class FlurryInstallReceiver {}
