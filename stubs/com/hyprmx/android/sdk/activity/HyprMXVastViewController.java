// Stand-in for the HyprMX SDK's HyprMXVastViewController: referenced as a type only.
package com.hyprmx.android.sdk.activity;

public class HyprMXVastViewController {}
