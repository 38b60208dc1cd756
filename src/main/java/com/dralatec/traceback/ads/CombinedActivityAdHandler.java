/*
 * Splits each activity lifecycle event between two JsonEventSinks. The immediate sink gets the
 * call on the caller's thread before the method returns. The deferred sink gets the same arguments
 * later, through a task posted to the owner's connector thread. Every method, including the
 * four-argument overloads, calls the immediate sink first and queues the deferred call second. The
 * arguments are final and captured by the queued SafeRunnable, so the deferred sink receives the
 * same object references.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

/**
 * Calls the extra handler of a tracked activity right away and the main handler on the connector
 * thread.
 */
final class CombinedActivityAdHandler implements JsonEventSink {
    private final AdsEventHandler owner;
    /**
     * Runs synchronously inside each callback. If it throws, the method stops before the deferred
     * call is queued, so the deferred sink never hears of that event.
     */
    private final JsonEventSink immediate;
    /**
     * Only called from tasks posted through owner.runOnConnectorThread, never directly on the
     * caller's thread.
     */
    private final JsonEventSink deferred;

    CombinedActivityAdHandler(AdsEventHandler owner, JsonEventSink immediate, JsonEventSink deferred) {
        this.owner = owner;
        this.immediate = immediate;
        this.deferred = deferred;
    }

    @Override
    public final void onStart(final JSONObject event, final Object source, final Object extra) {
        immediate.onStart(event, source, extra);
        // Both sinks get the same JSONObject. Any change the immediate sink makes to it is visible
        // to the deferred sink when that sink runs.
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onStart(event, source, extra);
            }
        });
    }

    @Override
    public final void onStop(final JSONObject event, final Object source, final Object extra) {
        immediate.onStop(event, source, extra);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onStop(event, source, extra);
            }
        });
    }

    @Override
    public final void onStop(final JSONObject event, final Object source, final Object extra, final Object context) {
        immediate.onStop(event, source, extra, context);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onStop(event, source, extra, context);
            }
        });
    }

    @Override
    public final void onResume(final JSONObject event, final Object source, final Object extra) {
        immediate.onResume(event, source, extra);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onResume(event, source, extra);
            }
        });
    }

    @Override
    public final void onResume(final JSONObject event, final Object source, final Object extra, final Object context) {
        immediate.onResume(event, source, extra, context);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onResume(event, source, extra, context);
            }
        });
    }

    @Override
    public final void onPause(final JSONObject event, final Object source, final Object extra) {
        immediate.onPause(event, source, extra);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onPause(event, source, extra);
            }
        });
    }

    @Override
    public final void onDestroy(final JSONObject event, final Object source, final Object extra) {
        immediate.onDestroy(event, source, extra);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onDestroy(event, source, extra);
            }
        });
    }

    @Override
    public final void onDestroy(final JSONObject event, final Object source, final Object extra, final Object context) {
        immediate.onDestroy(event, source, extra, context);
        owner.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                deferred.onDestroy(event, source, extra, context);
            }
        });
    }
}
