/*
 * Delivers the batch object built by a SendEventsTask to that task's callback, after the task has
 * posted this runnable to the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class SendEventsCallbackRunnable
extends SafeRunnable {
    private JSONObject event;
    private SendEventsTask outer;

    SendEventsCallbackRunnable(SendEventsTask sendEventsTask, JSONObject jSONObject) {
        this.outer = sendEventsTask;
        this.event = jSONObject;
    }

    @Override
    public final void safeRun() {
        this.outer.callback.onEventGenerated(this.event);
    }
}
