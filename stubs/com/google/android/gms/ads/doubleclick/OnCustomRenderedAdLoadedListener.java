// Stand-in for the Google Mobile Ads SDK's OnCustomRenderedAdLoadedListener: referenced as a type only.
package com.google.android.gms.ads.doubleclick;

public class OnCustomRenderedAdLoadedListener {}
