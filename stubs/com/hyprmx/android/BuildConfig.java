// Stand-in for the HyprMX SDK's BuildConfig: referenced as a type only.
package com.hyprmx.android;

public class BuildConfig {}
