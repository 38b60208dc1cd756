/*
 * Turns each typed view callback into a named event. Every override calls
 * AdsEventHandler.fireViewEvent, or fireViewEventWithData for the WithData forms, passing the
 * owner, the listener name, an action word and the callback's arguments unchanged. The action
 * words are shown, hidden, clicked, touched and scrolled. The plain and data forms of hidden,
 * clicked and scrolled share the same word and differ only in the method called and the extra data
 * argument. The dispatch forms are not overridden, so calls to them do nothing here.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

/**
 * Hands the events of tracked views to the local events registered under the listener name.
 */
final class ViewListenerHandler extends ViewEventAdapter {
    /**
     * The same owner and name go with every event this handler fires, so one instance serves one
     * listener name.
     */
    private final AdsEventHandler owner;
    private final String listenerName;

    ViewListenerHandler(AdsEventHandler owner, String listenerName) {
        this.owner = owner;
        this.listenerName = listenerName;
    }

    @Override
    public final void onViewShown(JSONObject data, View view, Activity activity) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "shown", data, view, activity);
    }

    @Override
    public final void onViewHidden(JSONObject data, View view, Activity activity) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "hidden", data, view, activity);
    }

    @Override
    public final void onViewClicked(JSONObject data, View view, Activity activity) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "clicked", data, view, activity);
    }

    @Override
    public final void onViewTouched(JSONObject data, View view, Activity activity) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "touched", data, view, activity);
    }

    @Override
    public final void onViewScrolled(JSONObject data, View view, Activity activity) {
        AdsEventHandler.fireViewEvent(owner, listenerName, "scrolled", data, view, activity);
    }

    @Override
    public final void onViewHiddenWithData(JSONObject data, View view, Object dataSrc, Activity activity) {
        // Uses the same hidden word as onViewHidden; only the extra data argument differs.
        AdsEventHandler.fireViewEventWithData(owner, listenerName, "hidden", data, view, dataSrc, activity);
    }

    @Override
    public final void onViewClickedWithData(JSONObject data, View view, Object dataSrc, Activity activity) {
        AdsEventHandler.fireViewEventWithData(owner, listenerName, "clicked", data, view, dataSrc, activity);
    }

    @Override
    public final void onViewScrolledWithData(JSONObject data, View view, Object dataSrc, Activity activity) {
        AdsEventHandler.fireViewEventWithData(owner, listenerName, "scrolled", data, view, dataSrc, activity);
    }
}
