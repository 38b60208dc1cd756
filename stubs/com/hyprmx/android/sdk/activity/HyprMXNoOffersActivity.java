// Stand-in for the HyprMX SDK's HyprMXNoOffersActivity: referenced as a type only.
package com.hyprmx.android.sdk.activity;

public class HyprMXNoOffersActivity {}
