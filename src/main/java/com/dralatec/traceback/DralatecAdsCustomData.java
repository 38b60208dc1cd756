package com.dralatec.traceback;

import org.json.JSONObject;

/**
 * Lets the app add its own data to each impression. What it returns is merged into the impression
 * event; null adds nothing.
 */
public interface DralatecAdsCustomData {

    JSONObject getImpressionCustomData(String adType, Advertising.AdType type, JSONObject provided);
}
