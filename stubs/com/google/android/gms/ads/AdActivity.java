// Stand-in for the Google Mobile Ads SDK's AdActivity: referenced as a type only.
package com.google.android.gms.ads;

public class AdActivity {}
