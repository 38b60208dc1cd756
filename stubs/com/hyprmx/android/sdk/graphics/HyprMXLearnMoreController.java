// Stand-in for the HyprMX SDK's HyprMXLearnMoreController: referenced as a type only.
package com.hyprmx.android.sdk.graphics;

public class HyprMXLearnMoreController {}
