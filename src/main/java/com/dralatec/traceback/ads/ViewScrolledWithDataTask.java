/*
 * Carries one scrolled-with-data view event and delivers it to a ViewEventAdapter when the task
 * runs. The constructor stores the values, and safeRun passes json, view, data and activity to
 * onViewScrolledWithData in that order.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

/**
 * Hands {@link ViewEventAdapter#onViewScrolledWithData} to the deferred handler on the connector thread.
 */
final class ViewScrolledWithDataTask extends SafeRunnable {
    private final ViewEventAdapter handler;
    private final JSONObject json;
    private final View view;
    private final Object data;
    private final Activity activity;

    ViewScrolledWithDataTask(AdsEventHandler.ViewScrolledWithDataRelay relay, ViewEventAdapter handler, JSONObject json, View view,
            Object data, Activity activity) {
        this.handler = handler;
        this.json = json;
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public final void safeRun() {
        // Uses the references captured when the task was built, so the handler sees the objects as
        // they are when the task runs.
        handler.onViewScrolledWithData(json, view, data, activity);
    }
}
