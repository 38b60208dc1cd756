// Stand-in for the MoPub SDK's ImpressionData: called members only, plain defaults.
package com.mopub.network;

import org.json.JSONObject;

public class ImpressionData {
  public JSONObject getJsonRepresentation() { return null; }
}
