// Stand-in for the HyprMX SDK's HyprMXWebView: referenced as a type only.
package com.hyprmx.android.sdk.activity;

public class HyprMXWebView {}
