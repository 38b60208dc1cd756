// Stand-in for the HyprMX SDK's HyprMXBaseViewController: referenced as a type only.
package com.hyprmx.android.sdk.activity;

public class HyprMXBaseViewController {}
