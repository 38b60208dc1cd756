// Stand-in for the HyprMX SDK's HyprMXBrowserActivity: referenced as a type only.
package com.hyprmx.android.sdk.overlay;

public class HyprMXBrowserActivity {}
