/*
 * Retries delivery of stored referrer data while a wrapped conversion listener is in place and no
 * report has finished yet. Each run raises the tracker's shared retry counter, loads referrer data
 * and passes it to the tracker for reporting. When loading throws a RuntimeException, the task
 * posts itself again after 5 seconds until the counter reaches 20.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class AttributionRetryTask extends SafeRunnable {

    private Context context;
    private AttributionCallback callback;
    private AttributionTracker tracker;

    AttributionRetryTask(AttributionTracker tracker, Context context, AttributionCallback callback) {
        this.tracker = tracker;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {

        // Both flags belong to the tracker. If registerListener failed, the chain ends here
        // without re-posting. Once ReportAttributionTask sets mReported, later runs do nothing.
        if (tracker.mListenerRegistered && !tracker.mReported) {
            try {
                ++tracker.mRetryCount;
                  Map referrerData = AttributionTracker.loadReferrerMap(context);
                  tracker.reportAttribution(context, referrerData, callback);

            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    // The counter is raised before loading, so a chain that keeps failing runs 20
                    // times: runs 1 to 19 re-post and run 20 stops.
                    if (tracker.mRetryCount < 20) {
                        // A no-argument Handler binds to the current thread's looper. The first
                        // run was posted on the main looper, so re-posts stay on the main thread.
                        new Handler().postDelayed(this, 5000);
                    }
                    return;
                }
                return;
            }
        }
    }
}
