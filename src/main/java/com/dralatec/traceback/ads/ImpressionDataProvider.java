/*
 * Supplies custom impression data by delegating to the custom data provider registered on the
 * owning DralatecTracebackImpl. The provided JSON goes to that provider as given.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.DralatecAdsCustomData;

import org.json.JSONObject;

final class ImpressionDataProvider implements DralatecAdsCustomData {

    private SdkInitTask outer;

    ImpressionDataProvider(SdkInitTask outer) {
        this.outer = outer;
    }

    @Override
    public final JSONObject getImpressionCustomData(String adType, Advertising.AdType type, JSONObject provided) {
        if (DralatecTracebackImpl.getCustomDataProvider(outer.outer) != null) {
            return DralatecTracebackImpl.getCustomDataProvider(outer.outer).getImpressionCustomData(adType, type, provided);
        }

        // With no provider set, callers get an empty object rather than null, even when provided
        // held data.
        return new JSONObject();
    }
}
