// Stand-in for the AppTracker SDK's AppTracker: referenced as a type only.
package com.apptracker.android.track;

public class AppTracker {}
