// Stand-in for the Google Mobile Ads SDK's AppEventListener: referenced as a type only.
package com.google.android.gms.ads.doubleclick;

public class AppEventListener {}
