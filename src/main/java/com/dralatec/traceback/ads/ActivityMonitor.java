/*
 * Turns the process-wide activity lifecycle stream into hidden and shown notifications for one
 * ActivityVisibilityListener. Each pause schedules a PauseCheckTask on the main looper 500 ms
 * later. Any create, start, resume or destroy in that window cancels every pending message, so a
 * quick switch between activities produces no event. When the delayed check does run, it sets
 * resumed and reports the activity hidden, and the next resume clears the flag and reports it
 * shown. The callbacks are registered with ActivityTracker in the constructor and stay registered
 * until dispose is called.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityMonitor {
    /**
     * Bound to the main looper, so delayed pause checks run on the same thread as the lifecycle
     * callbacks that cancel them.
     */
    private Handler handler;
    /**
     * Set by PauseCheckTask once an activity stayed paused for the full delay, then read and
     * cleared here on the next resume; it is package-private so the task can write it.
     */
    boolean resumed = false;
    ActivityVisibilityListener listener;
    private ActivityTrackerCallback lifecycleCallbacks;

    public ActivityMonitor(ActivityVisibilityListener listener) {
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
        lifecycleCallbacks = new ActivityTrackerCallback() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only a resume that follows a completed pause check counts as a return from the
                // background; an ordinary resume just cancels pending checks.
                if (resumed) {
                    resumed = false;
                    if (ActivityMonitor.this.listener != null) {
                        ActivityMonitor.this.listener.onActivityShown(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                handler.postDelayed(new PauseCheckTask(ActivityMonitor.this, activity), 500);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // the pending pause check decides whether the activity went to the background
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                // the pending pause check decides whether the activity went to the background
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
        };
        ActivityTracker.getInstance().addCallback(lifecycleCallbacks);
    }

    /**
     * Cancels pending pause checks and unregisters the callbacks; because the callback reference
     * is nulled, a second call only clears the handler again.
     */
    public void dispose() {
        handler.removeCallbacksAndMessages(null);
        if (lifecycleCallbacks != null) {
            ActivityTracker.getInstance().removeCallback(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }
}
