// Stand-in for the HyprMX SDK's HyprMXRequiredInformationActivity: referenced as a type only.
package com.hyprmx.android.sdk.activity;

public class HyprMXRequiredInformationActivity {}
