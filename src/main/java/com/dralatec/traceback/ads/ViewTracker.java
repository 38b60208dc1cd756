/*
 * Tracks the views reported by ViewListenerReflector and tells registered listeners when views
 * appear or disappear. While listeners are registered, a per-frame callback from FrameDispatcher
 * diffs the current child views against the last known list. Adding a listener also replays the
 * views already known to it. The listener list is guarded by the singleton's lock, and the
 * dispatch methods are marked @MainThread.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import androidx.annotation.MainThread;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {

    private static ViewTracker instance;

    private FinishListener updateCallback;

    private List<View> visibleViews;
    private List<View> previousViews;

    private List<ViewAttachListener> listeners;

    /**
     * Lazily creates the single shared tracker; synchronized so two threads cannot create two
     * instances.
     */
    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }
        return instance;
    }

    private ViewTracker() {
        visibleViews = new ArrayList<View>();
        listeners = new ArrayList<ViewAttachListener>();
        previousViews = new ArrayList<View>();

        // Views present now but not before are added and reported attached; whatever is left in
        // previousViews after removing each current view has disappeared. Example: visible [A, B]
        // and current [B, C] leave previous [A], so C is attached and A is detached.
        updateCallback = new FinishListener() {
			@Override public final void onFinished() {
                final List<View> views = ViewListenerReflector.getChildViews();

                previousViews.clear();
                previousViews.addAll(visibleViews);
                for (int i = 0; i < views.size(); i++) {
                    final View view = views.get(i);
                    previousViews.remove(view);
                    if (!visibleViews.contains(view)) {
                        visibleViews.add(view);
                        dispatchViewAdded(view);
                    }
                }

                for (int i = 0; i < previousViews.size(); i++) {
                    final View view = previousViews.get(i);
                    visibleViews.remove(view);
                    dispatchViewRemoved(view);
                }
                previousViews.clear();
            }
        };
    }

    public final void addListener(final ViewAttachListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }

        // Called for each new listener rather than only the first, so frame diffing resumes
        // whenever any listener is added.
        FrameDispatcher.getInstance().addListener(updateCallback);

        // Replays views already tracked so a listener added late still learns about views that
        // were attached before it registered.
        Dispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                for (View view : visibleViews) {
                    listener.onViewAttached(view);
                }
            }
        });
    }

    public final void removeListener(ViewAttachListener listener) {
        synchronized (this) {
            listeners.remove(listener);

            // Once there are no listeners, per-frame diffing stops and visibleViews is emptied on
            // the main thread, so the next frames report the views that are then visible.
            if (listeners.size() == 0) {
                FrameDispatcher.getInstance().removeListener(updateCallback);
                Dispatcher.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        synchronized (ViewTracker.this) {
                            // Rechecks because a listener may have been added between posting this
                            // task and running it; clearing then would drop views that listener
                            // was just told about.
                            if (listeners.isEmpty()) {
                                visibleViews.clear();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Synchronized so addListener or removeListener cannot change the listener list while it is
     * being iterated.
     */
    @MainThread
    private synchronized void dispatchViewAdded(View v) {
        for (ViewAttachListener listener : listeners) {
            listener.onViewAttached(v);
        }
    }

    @MainThread
    private synchronized void dispatchViewRemoved(View v) {
        for (ViewAttachListener listener : listeners) {
            listener.onViewDetached(v);
        }
    }
}
