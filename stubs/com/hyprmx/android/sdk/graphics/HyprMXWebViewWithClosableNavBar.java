// Stand-in for the HyprMX SDK's HyprMXWebViewWithClosableNavBar: referenced as a type only.
package com.hyprmx.android.sdk.graphics;

public class HyprMXWebViewWithClosableNavBar {}
