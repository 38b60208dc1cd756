/*
 * Delivers one prepared event to the callback of the SendEventTask that created it, once that task
 * has posted it to the main thread.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class SendEventCallbackRunnable
extends SafeRunnable {
    private JSONObject event;
    private SendEventTask outer;

    SendEventCallbackRunnable(SendEventTask sendEventTask, JSONObject jSONObject) {
        this.outer = sendEventTask;
        this.event = jSONObject;
    }

    @Override
    public final void safeRun() {
        this.outer.callback.onEventGenerated(this.event);
    }
}
