// Stand-in for the HyprMX SDK's HyprMXOfferWebViewController: referenced as a type only.
package com.hyprmx.android.sdk.activity;

public class HyprMXOfferWebViewController {}
