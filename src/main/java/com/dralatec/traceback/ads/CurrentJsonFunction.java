package com.dralatec.traceback.ads;

import org.json.JSONObject;

public final class CurrentJsonFunction extends BridgeFunction {

    public static JSONObject currentJson(AdEventConnector controllerRef) {
        return controllerRef.getCurrentJson();
    }
}
