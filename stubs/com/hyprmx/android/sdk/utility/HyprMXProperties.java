// Stand-in for the HyprMX SDK's HyprMXProperties: referenced as a type only.
package com.hyprmx.android.sdk.utility;

public class HyprMXProperties {}
