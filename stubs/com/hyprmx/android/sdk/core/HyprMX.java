// Stand-in for the HyprMX SDK's HyprMX: referenced as a type only.
package com.hyprmx.android.sdk.core;

public class HyprMX {}
