/*
 * Serves as a base class for listeners of tracked-view events. Every method body is empty, so a
 * subclass overrides only the events it needs and the rest are ignored. The on methods take
 * Android View and Activity types, while the dispatch methods cover the same events with Object
 * parameters. The WithData forms add a dataSrc argument between the view and the activity, and
 * exist only for the hidden, clicked and scrolled events.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Receives what happens to the tracked views of an ad: typed callbacks and their untyped
 * dispatch forms. Every callback does nothing unless overridden.
 */
public class ViewEventAdapter {

    public void onViewShown(JSONObject data, View view, Activity activity) {
    }

    public void onViewHidden(JSONObject data, View view, Activity activity) {
    }

    public void onViewClicked(JSONObject data, View view, Activity activity) {
    }

    public void onViewTouched(JSONObject data, View view, Activity activity) {
    }

    public void onViewScrolled(JSONObject data, View view, Activity activity) {
    }

    public void onViewHiddenWithData(JSONObject data, View view, Object dataSrc, Activity activity) {
    }

    public void onViewClickedWithData(JSONObject data, View view, Object dataSrc, Activity activity) {
    }

    public void onViewScrolledWithData(JSONObject data, View view, Object dataSrc, Activity activity) {
    }

    /**
     * Nothing here routes a dispatch call to the matching on method, so each form must be
     * overridden on its own.
     */
    public void dispatchViewShown(JSONObject data, Object view, Object activity) {
    }

    public void dispatchViewHidden(JSONObject data, Object view, Object activity) {
    }

    public void dispatchViewClicked(JSONObject data, Object view, Object activity) {
    }

    public void dispatchViewTouched(JSONObject data, Object view, Object activity) {
    }

    public void dispatchViewScrolled(JSONObject data, Object view, Object activity) {
    }

    public void dispatchViewHiddenWithData(JSONObject data, Object view, Object dataSrc, Object activity) {
    }

    public void dispatchViewClickedWithData(JSONObject data, Object view, Object dataSrc, Object activity) {
    }

    public void dispatchViewScrolledWithData(JSONObject data, Object view, Object dataSrc, Object activity) {
    }
}
