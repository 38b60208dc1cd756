/*
 * Holds one lazily created, process-wide instance with the listener set, the scheduled flag, a
 * main-looper Handler and the reusable Choreographer callback. The task classes read and write
 * this shared state. Its public methods only post tasks through ThreadHelper and do not change the
 * set directly.
 */
package com.ironsource.adqualitysdk.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameDispatcher {
    private static FrameDispatcher instance;
    Choreographer.FrameCallback frameCallback;
    boolean frameScheduled;
    Handler mainHandler;
    FrameSource source;
    /**
     * A plain HashSet; the tasks that read it iterate over copies.
     */
    Set<FrameListener> listeners = new HashSet();

    private FrameDispatcher() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized FrameDispatcher getInstance() {
        FrameDispatcher frameDispatcher;
        synchronized (FrameDispatcher.class) {
            if (instance == null) {
                instance = new FrameDispatcher();
            }
            frameDispatcher = instance;
        }
        return frameDispatcher;
    }

    public final synchronized void start() {
        ThreadHelper.post(new StartTask(this));
    }

    public final void addListener(FrameListener frameListener) {
        ThreadHelper.post(new AddListenerTask(this, frameListener));
    }

    public final void removeListener(FrameListener frameListener) {
        ThreadHelper.post(new RemoveListenerTask(this, frameListener));
    }
}
