/*
 * StartAttributionTask runs the tracker's listener registration on the main looper, where
 * requestAttribution posts it first so that the delayed retry can find mListenerRegistered set.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

final class StartAttributionTask extends SafeRunnable {

    private Context context;
    private AttributionCallback callback;
    private AttributionTracker tracker;

    StartAttributionTask(AttributionTracker tracker, Context context, AttributionCallback callback) {
      this.tracker = tracker;
      this.context = context;
      this.callback = callback;
    }

    @Override
    public final void safeRun() {
        tracker.registerListener(this.context, this.callback);
    }
}
