// Stand-in for the HyprMX SDK's PlacementController: referenced as a type only.
package com.hyprmx.android.sdk.placement;

public class PlacementController {}
