// Stand-in for the HyprMX SDK's HyprMXMraidViewController: referenced as a type only.
package com.hyprmx.android.sdk.activity;

public class HyprMXMraidViewController {}
