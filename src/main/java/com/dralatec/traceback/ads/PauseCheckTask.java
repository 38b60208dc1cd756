/*
 * Runs 500 ms after an activity pauses unless ActivityMonitor cancelled it in the meantime. It
 * marks the owner so that the next resume reports the activity shown, then reports this activity
 * hidden.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

// Delayed task to check if activity remains paused
final class PauseCheckTask extends SafeRunnable {
    private ActivityMonitor owner;
    private Activity activity;

    PauseCheckTask(ActivityMonitor owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void safeRun() {
        // The flag is set before the listener runs, so a resume triggered by the listener already
        // sees it.
        owner.resumed = true;
        if (owner.listener != null) {
            owner.listener.onActivityHidden(activity);
        }
    }
}
