package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dralatec.traceback.IAgent;

import org.json.JSONObject;

/**
 * The SDK's {@link IAgent}: connectors run on their own thread and report ads through one
 * {@link AdEventTracker}.
 */
final class AgentImpl implements IAgent {

    static final String THREAD_NAME = "TracebackConnectors";

    private final HandlerThread thread;
    private final Handler handler;
    private final AdEventTracker adEventSender;

    AgentImpl(Context context, ContentCache contentCache, EventManager eventManager) {
        this.thread = new HandlerThread(THREAD_NAME);
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.adEventSender = new AdEventTracker(context, handler, eventManager);
    }

    @Override
    public AdEventTracker getAdEventSender() {
        return adEventSender;
    }

    @Override
    public Handler getConnectorHandler() {
        return handler;
    }

    @Override
    public void sendErrorForIntegration(String tag, String message, String integration, Throwable throwable) {
        sendErrorForIntegration(tag, message, integration, throwable, null);
    }

    @Override
    public void sendErrorForIntegration(String tag, String message, String integration, Throwable throwable,
            JSONObject data) {
        LogHelper2.logJson(tag, message, integration, throwable, data);
    }

    /** Lets the connectors' tasks already posted run, then ends their thread. */
    @Override
    public void shutdown() {
        thread.quitSafely();
    }
}
