// Stand-in for the Google Mobile Ads SDK's OnPublisherAdViewLoadedListener: referenced as a type only.
package com.google.android.gms.ads.formats;

public class OnPublisherAdViewLoadedListener {}
