package com.dralatec.traceback.ads;

import android.content.Context;

/**
 * An AttributionProvider implementation requests campaign parameters and passes them
 * to the provided {@code AttributionCallback}.
 */
public interface AttributionProvider {
    /**
     * Request an attribution.
     *
     * @param context  caller's context
     * @param listener to which the found parameters are passed
     */
    void requestAttribution(Context context, AttributionCallback listener);
}
