// Stand-in for the HyprMX SDK's DependencyHolder: called members only, plain defaults.
package com.hyprmx.android.sdk.core;

import com.hyprmx.android.sdk.model.PreloadedVastData;

public class DependencyHolder {
  public String getDistributorId() { return null; }
  public PreloadedVastData getPreloadedData() { return null; }
  public static final DependencyHolder INSTANCE = new DependencyHolder();
}
