// Stand-in for the HyprMX SDK's HyprMXWebTrafficViewController: referenced as a type only.
package com.hyprmx.android.sdk.activity;

public class HyprMXWebTrafficViewController {}
