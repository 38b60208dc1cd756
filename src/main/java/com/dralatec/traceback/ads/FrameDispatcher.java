/*
 * Runs a main-thread loop that calls each registered FinishListener once per frame. The loop
 * starts only once a listener exists, and it stops at its next pass after the app goes to the
 * background. start() registers the activity-tracker callback and tries a first pass. addListener
 * and removeListener are posted to the main-thread handler, so the set changes on that thread
 * under the dispatcher's lock. scheduleFrame posts a FrameRunnable only when none is pending, and
 * FrameRunnable reads scheduled, listeners, handler and frameCallback directly to reschedule
 * itself.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashSet;
import java.util.Set;

public final class FrameDispatcher {

    private static FrameDispatcher instance;

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }

        return instance;
    }

    /**
     * Package-visible so FrameRunnable can iterate it while holding the dispatcher's monitor;
     * being a HashSet, adding the same listener twice registers it once.
     */
    Set<FinishListener> listeners = new HashSet<FinishListener>();
    Handler handler = new Handler(Looper.getMainLooper());
    private ActivityTrackerCallback appStateListener;

    Choreographer.FrameCallback frameCallback;
    /**
     * True while a loop is pending or running; scheduleFrame checks it so that a second loop is
     * never started, and clearing it on background ends the loop at its next pass.
     */
    boolean scheduled;

    private FrameDispatcher() {
    }

    public final synchronized void start() {
        // The null check makes repeated start() calls register the tracker callback only once.
        if (appStateListener == null) {
            appStateListener = new ActivityTrackerCallback() {
                @Override
                public void onAppSentToBackground(Activity currentActivity) {
                    resetScheduled();
                }

                @Override
                public void onAppReturnedToForeground(Activity currentActivity) {
                    scheduleFrame();
                }
            };
            ActivityTracker.getInstance().addCallback(appStateListener);
            scheduleFrame();
        }
    }

    public final void addListener(final FinishListener listener) {
        handler.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                synchronized (FrameDispatcher.this) {
                    listeners.add(listener);
                    scheduleFrame();
                }
            }
        });
    }

    public final void removeListener(final FinishListener listener) {
        handler.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                synchronized (FrameDispatcher.this) {
                    listeners.remove(listener);
                }
            }
        });
    }

    private synchronized void scheduleFrame() {
        if (!scheduled && !listeners.isEmpty()) {
            scheduled = true;
            // Posting instead of running inline defers the first pass to the main thread's queue,
            // even when called from another thread.
            handler.post(new FrameRunnable(this));
        }
    }

    private synchronized void resetScheduled() {
        scheduled = false;
    }
}
