/*
 * Polls the Kochava tracker on the main thread for its attribution text, parses it as JSON into a
 * string map for the callback, and reposts itself while it is empty.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;
import com.kochava.base.Tracker;

import org.json.JSONObject;

/**
 * Provides the attribution that the Kochava SDK holds (a JSON object as text), checking again every
 * 5 seconds, up to 20 times, until it is there.
 */
public final class KochavaAttributionProvider implements AttributionProvider {

    /**
     * Counts empty polls across every request on this instance and is never reset.
     */
    private int retryCount = 0;

    static KochavaAttributionProvider create() {
        return new KochavaAttributionProvider();
    }

    @Override
    public final void requestAttribution(final Context context, final AttributionCallback listener) {
        Dispatcher.postToMain(new SafeRunnable() {
            @Override
            public final void safeRun() throws Exception {
                String attribution = Tracker.getAttribution();
                if (!TextUtils.isEmpty(attribution)) {
                    listener.onAttributionResult("kochava", JsonHelper.toStringMap(new JSONObject(attribution)), null);
                } else if (++retryCount < 20) {
                    // Reposts this same runnable. The first empty poll makes the count 1, so at
                    // most 20 polls run: the first at once and up to 19 more, 5000 ms apart.
                    Dispatcher.postToMainDelayed(this, 5000);
                } else {
                    LogUtils.LogDebug("KochavaAttribution", "no attribution");
                }
            }
        });
    }
}
