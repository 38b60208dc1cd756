/*
 * Callback that takes a request id and metadata and answers with a JSONObject.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public interface RequestHandler {
    public JSONObject handleRequest(String reqId, JSONObject metadata);
}
