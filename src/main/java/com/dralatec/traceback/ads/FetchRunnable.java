/*
 * One polling step: a non-null attribution from the default Adjust instance is sent to the main
 * thread through AttributionRunnable and ends the retry chain; otherwise retryTask is re-posted
 * five seconds later while retryEnabled is true. Any Throwable is swallowed, which also stops
 * polling.
 */
package com.dralatec.traceback.ads;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.dralatec.traceback.SafeRunnable;

final class FetchRunnable extends SafeRunnable {

    private AdjustAttributionProvider fetcher;
    private AttributionCallback listener;

    FetchRunnable(AdjustAttributionProvider fetcher, AttributionCallback listener) {
        this.fetcher = fetcher;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        try {
            final AdjustAttribution attribution = Adjust.getDefaultInstance().getAttribution();
            if (attribution != null) {
                if (attribution != null) {
                    Dispatcher.runOnMainThread(new AttributionRunnable(fetcher, listener, attribution));
                }
                // Dropping the provider's handler and retryTask leaves nothing to re-post.
                fetcher.handler = null;
                fetcher.retryTask = null;
                return;
            }

            synchronized (AdjustAttributionProvider.class) {
                if (fetcher.retryEnabled) {
                    fetcher.handler.postDelayed(fetcher.retryTask, 5000);    // check again in 5 seconds
                }
            }
        } catch (Throwable ignore) { /* ignored */ }
    }
}
