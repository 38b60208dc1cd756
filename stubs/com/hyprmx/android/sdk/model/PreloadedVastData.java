// Stand-in for the HyprMX SDK's PreloadedVastData: called members only, plain defaults.
package com.hyprmx.android.sdk.model;

import org.json.JSONObject;

public class PreloadedVastData {
  public JSONObject getParameters() { return null; }
}
