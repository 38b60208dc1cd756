// Stand-in for the HyprMX SDK's HyprMXController: called members only, plain defaults.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.placement.PlacementController;

public class HyprMXController {
  public PlacementController getPlacementController() { return null; }
}
