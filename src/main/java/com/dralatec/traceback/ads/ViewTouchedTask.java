/*
 * Carries one touched-view event and delivers it to a ViewEventAdapter when the task runs. safeRun
 * passes the stored json, view and activity to onViewTouched in the order the constructor received
 * them.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

/**
 * Hands {@link ViewEventAdapter#onViewTouched} to the deferred handler on the connector thread.
 */
final class ViewTouchedTask extends SafeRunnable {
    private final ViewEventAdapter handler;
    private final JSONObject json;
    private final View view;
    private final Activity activity;

    ViewTouchedTask(AdsEventHandler.ViewTouchedRelay relay, ViewEventAdapter handler, JSONObject json, View view,
            Activity activity) {
        this.handler = handler;
        this.json = json;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void safeRun() {
        // Uses the references captured at construction, as they are when the task runs.
        handler.onViewTouched(json, view, activity);
    }
}
