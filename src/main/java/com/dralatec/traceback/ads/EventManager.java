/*
 * Queues events and sends them in batches, driven by a small state machine of four fields that
 * share this object's monitor. Construction registers the error dispatcher with ErrorLogger and
 * counts the stored queue. When onQueueReady receives the count, it releases any waiting init
 * handlers and flushes. After that, each saved event and each successful batch calls flush again.
 * The sending flag allows only one batch load or send at a time, and failures counts failed
 * batches in a row to space out retries.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.LogUtils;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The event pipeline. Each event is built by {@link EventBuilder}, shown to the listeners,
 * persisted in a {@link ReportLoader} queue and sent to the events URL in batches through
 * {@link RequestSender}. A sent batch is removed from the queue; a failed one stays and is retried
 * after a growing delay, at most the configured number of times in a row, and again with the next
 * event. Every callback runs on the main thread.
 */
public final class EventManager implements JsonSender {

    static final String TAG = "EventManager";
    static final String EVENTS_PATH = "events";
    static final String PAUSE_EVENT = "session_pause";
    static final String RESUME_EVENT = "session_resume";
    /**
     * Used only when SyncManager has no cached settings; retryCount falls back the same way.
     */
    static final int DEFAULT_BATCH_SIZE = 2;
    static final int DEFAULT_RETRY_COUNT = 7;
    /**
     * This is the base delay; the nth failure in a row waits n times this, so the third waits
     * 15000 ms.
     */
    static final long RETRY_DELAY = 5000L;
    static final int SOURCE_APPLICATION = 0;
    static final int SOURCE_ACTIVITY = 1;

    private final EventBuilder dispatcher;
    private final ReportLoader queue;
    private final RequestSender sender;
    private final Affixes affixes;
    private final EventDispatcher errorDispatcher;
    private final List<EventReceivedListener> listeners = new ArrayList<EventReceivedListener>();
    private final List<InitCallback> handlers = new ArrayList<InitCallback>();

    /**
     * Set once, when the queue count arrives; before that, handlers are held rather than called.
     */
    private boolean ready = false;
    /**
     * True while a batch is loading or in flight; only finishBatch clears it.
     */
    private boolean sending = false;
    /**
     * Set by shutdown and never cleared.
     */
    private boolean stopped = false;
    /**
     * Counts failed batches in a row; a sent batch or a newly saved event resets it to 0.
     */
    private int failures = 0;

    public EventManager(Context context, SessionState sessionState, Affixes affixes, boolean hasActivity) {
        this.affixes = affixes;
        this.sender = new RequestSender(context);
        this.dispatcher = new EventBuilder(context, sessionState,
                hasActivity ? SOURCE_ACTIVITY : SOURCE_APPLICATION, sessionId());
        this.queue = new ReportLoader(TAG, EVENTS_PATH + ":",
                new ReportStore(context, affixes.getLabel() + "." + EVENTS_PATH, ""));
        this.errorDispatcher = new EventDispatcher(this);
        // Replaces any listener registered earlier, so SDK errors go to the most recently
        // constructed manager.
        ErrorLogger.setListener(errorDispatcher);
        queue.countReports(new ReportLoader.CountListener() {
            @Override
            public void onCount(int count) {
                onQueueReady(count);
            }
        });
    }

    private static String sessionId() {
        SessionData data = SyncManager.getInstance().getStore();
        // With no stored session, a random UUID without its hyphens is used, which gives 32 hex
        // characters.
        return data != null ? data.getSessionId() : UUID.randomUUID().toString().replace("-", "");
    }

    public synchronized void addListener(EventReceivedListener listener) {
        listeners.add(listener);
    }

    /** A handler added after the queue is ready is called at once. */
    public void addHandler(final InitCallback handler) {
        synchronized (this) {
            // Checking and adding under the lock means a handler is either in onQueueReady's
            // snapshot or sees ready as true.
            if (!ready) {
                handlers.add(handler);
                return;
            }
        }
        Dispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                handler.onInit();
            }
        });
    }

    private void onQueueReady(int count) {
        List<InitCallback> toCall;
        synchronized (this) {
            ready = true;
            // The list is copied and cleared under the lock, and the handlers are then called
            // outside it.
            toCall = new ArrayList<InitCallback>(handlers);
            handlers.clear();
        }
        LogUtils.LogDebug(TAG, "queued events: " + count);
        for (InitCallback handler : toCall) {
            handler.onInit();
        }
        // An empty queue is not flushed; the first saved event triggers the first flush.
        if (count > 0) {
            flush();
        }
    }

    @Override
    public void send(String name, JSONObject json) {
        sendEvent(name, json);
    }

    public void sendEvent(String name, JSONObject data) {
        // After shutdown, events are dropped and never reach the queue.
        if (isStopped()) {
            LogUtils.LogDebug(TAG, "stopped, event dropped: " + name);
            return;
        }
        dispatcher.sendEvent(name, data, null, false, new EventBuilder.EventCallback() {
            @Override
            public void onEventGenerated(JSONObject event) {
                enqueue(event);
            }
        });
    }

    public void sendPauseEvent() {
        sendEvent(PAUSE_EVENT, new JSONObject());
    }

    public void sendResumeEvent() {
        sendEvent(RESUME_EVENT, new JSONObject());
    }

    void enqueue(JSONObject event) {
        List<EventReceivedListener> toTell;
        synchronized (this) {
            // Listeners are notified from a copy, so a listener added meanwhile does not disturb
            // the loop.
            toTell = new ArrayList<EventReceivedListener>(listeners);
        }
        for (EventReceivedListener listener : toTell) {
            listener.onEventReceived(event);
        }
        // Once the save completes, failures is reset and flush runs, so a new event restarts
        // sending even after the retries ran out.
        queue.saveReport(new Report(event), new SafeRunnable() {
            @Override
            public void safeRun() {
                failures = 0;
                flush();
            }
        });
    }

    /** Sends the oldest batch of the queue unless a batch is on its way. */
    void flush() {
        synchronized (this) {
            // A flush during an active batch returns at once; the follow-up flush after that batch
            // picks up what remains.
            if (sending || stopped) {
                return;
            }
            // Every outcome of this load (empty, sent or failed) must reach finishBatch, or no
            // later flush can run.
            sending = true;
        }
        queue.loadReports(batchSize(), new ReportLoader.ReportsListener() {
            @Override
            public void onLoaded(List<Report> reports) {
                if (reports.isEmpty()) {
                    finishBatch();
                    return;
                }
                sendBatch(reports);
            }
        });
    }

    private void sendBatch(final List<Report> reports) {
        JSONArray events = new JSONArray();
        for (Report report : reports) {
            events.put(report.getData());
        }
        dispatcher.sendEvents(events, false, new EventBuilder.EventCallback() {
            @Override
            public void onEventGenerated(JSONObject batch) {
                sender.submit(affixes.joinWithPrefix(EVENTS_PATH), batch, new EntryWriter() {
                    @Override
                    public void write(CacheEntry entry) {
                        int code = entry.getMeta().getCode();
                        // Only 2xx counts as delivered; for example, 500 goes to onBatchFailed as
                        // "HTTP 500" and the reports stay queued.
                        if (code >= 200 && code < 300) {
                            onBatchSent(reports);
                        } else {
                            onBatchFailed("HTTP " + code);
                        }
                    }

                    @Override
                    public void writeLabeled(CacheEntry entry, String key) {
                        // A labeled write also counts as a failure, with the key used as the
                        // reason.
                        onBatchFailed(key);
                    }
                });
            }
        });
    }

    private void onBatchSent(List<Report> reports) {
        // Only the reports in this batch are removed; events queued meanwhile stay for the next
        // load.
        for (Report report : reports) {
            queue.removeReport(report);
        }
        failures = 0;
        finishBatch();
        // The removals run on the store's thread before the next load.
        flush();
    }

    private void onBatchFailed(String reason) {
        LogUtils.LogDebug(TAG, "batch not sent: " + reason);
        // The flag is cleared before the retry is scheduled, so the delayed flush is not turned
        // away.
        finishBatch();
        failures++;
        // With the default of 7, failures 1 to 6 schedule retries after 5 to 30 s; after the
        // seventh no retry is scheduled until enqueue flushes.
        if (failures < retryCount()) {
            Dispatcher.postToMainDelayed(new SafeRunnable() {
                @Override
                public void safeRun() {
                    flush();
                }
            }, RETRY_DELAY * failures);
        }
    }

    private synchronized void finishBatch() {
        sending = false;
    }

    private static int batchSize() {
        // Settings are read on each flush, so a changed batch size applies from the next batch.
        CachedSettings settings = SyncManager.getInstance().getSettings2();
        return settings != null ? settings.getBatchSize() : DEFAULT_BATCH_SIZE;
    }

    private static int retryCount() {
        CachedSettings settings = SyncManager.getInstance().getSettings2();
        return settings != null ? settings.getRetryCount() : DEFAULT_RETRY_COUNT;
    }

    private synchronized boolean isStopped() {
        return stopped;
    }

    public void shutdown() {
        // Later sendEvent and flush calls see stopped and return at once.
        synchronized (this) {
            stopped = true;
        }
        sender.stop();
    }
}
