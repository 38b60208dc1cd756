// Stand-in for the HyprMX SDK's HyprMXOfferViewerActivity: referenced as a type only.
package com.hyprmx.android.sdk.activity;

public class HyprMXOfferViewerActivity {}
