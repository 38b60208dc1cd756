// Stand-in for the Singular SDK's AttributionDataHandler: the methods that the own wrappers implement.
package net.singular.sdk;

import org.json.JSONObject;

public interface AttributionDataHandler {
  void handle(JSONObject a0);
}
