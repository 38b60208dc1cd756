/*
 * Keeps three lists of the listeners it creates, so each stop or unregister method removes from
 * the shared ViewTracker or ActivityTracker singletons exactly the listeners this registry added,
 * then empties its list. Each add method wraps the caller's JSON and handler in an anonymous
 * listener, stores it, then registers it. All adds and removals are synchronized on the registry,
 * so two threads never change a list here at once. Web views are searched afresh on every
 * callback, so the ones reported on detach are those in the tree at that moment.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity tracker's registry of trackers; the tracker only holds one. A script's connector
 * registers its trackers here: views and web views are followed as {@link ViewTracker} reports window
 * views coming and going, activities as {@link ActivityTracker} reports their lifecycle, each with
 * the web views they hold.
 */
final class TrackerRegistry {
    /**
     * Listeners added by addViewTracker. stopViewTrackers removes only these and leaves the web
     * view listeners registered.
     */
    private final List<ViewAttachListener> viewTrackers = new ArrayList<>();
    /**
     * Listeners added by addWebViewTracker, removed by unregisterWebViews.
     */
    private final List<ViewAttachListener> webViewTrackers = new ArrayList<>();
    /**
     * Lifecycle callbacks added by addActivityTracker, removed by unregisterActivities.
     */
    private final List<AppForegroundListener> activityTrackers = new ArrayList<>();

    // Tells the handler of the views that come and go and that the filter (if any) accepts.
    final synchronized void addViewTracker(final JSONObject json, final ViewEventAdapter handler,
            final ViewFilter filter) {
        ViewAttachListener tracker = new ViewAttachListener() {
            @Override
            public final void onViewAttached(View view) {
                // A null filter accepts every view, so addDefaultViewTracker reports all window
                // views.
                if (filter == null || filter.shouldHandle(view)) {
                    // The activity is looked up from the view at each event, and every call
                    // receives the same JSON object given when the tracker was added.
                    handler.onViewShown(json, view, ViewFinder.getActivity(view));
                }
            }

            @Override
            public final void onViewDetached(View view) {
                if (filter == null || filter.shouldHandle(view)) {
                    handler.onViewHidden(json, view, ViewFinder.getActivity(view));
                }
            }
        };
        viewTrackers.add(tracker);
        ViewTracker.getInstance().addListener(tracker);
    }

    /**
     * Not synchronized itself, but the addViewTracker it calls takes the lock.
     */
    final void addDefaultViewTracker(JSONObject json, ViewEventAdapter handler) {
        addViewTracker(json, handler, null);
    }

    final synchronized void stopViewTrackers() {
        for (ViewAttachListener tracker : viewTrackers) {
            ViewTracker.getInstance().removeListener(tracker);
        }
        // Clearing after removal makes a second call do nothing.
        viewTrackers.clear();
    }

    // Tells the handler of the web views in the window views that come and go.
    final synchronized void addWebViewTracker(final JSONObject json, final WebViewEventAdapter handler) {
        ViewAttachListener tracker = new ViewAttachListener() {
            @Override
            public final void onViewAttached(View view) {
                // The view itself counts when it is a WebView, followed by every WebView found
                // beneath it, and each one gets its own call.
                for (WebView webView : webViewsIn(view)) {
                    handler.onWebViewShown(json, webView, view);
                }
            }

            @Override
            public final void onViewDetached(View view) {
                for (WebView webView : webViewsIn(view)) {
                    handler.onWebViewHidden(json, webView, view);
                }
            }
        };
        webViewTrackers.add(tracker);
        ViewTracker.getInstance().addListener(tracker);
    }

    final synchronized void unregisterWebViews() {
        for (ViewAttachListener tracker : webViewTrackers) {
            ViewTracker.getInstance().removeListener(tracker);
        }
        webViewTrackers.clear();
    }

    // Tells the sink of the lifecycle of each activity's web views, and the page listener of the
    // pages already loaded when the activity resumes.
    final synchronized void addActivityTracker(final JSONObject json, final JsonEventSink sink,
            final WebPageListener pageListener) {
        // Built as an ActivityTrackerCallback but held as an AppForegroundListener, the type the
        // list and addCallback take.
        AppForegroundListener tracker = new ActivityTrackerCallback() {
            @Override
            public final void onActivityStarted(Activity activity) {
                for (WebView webView : webViewsIn(activity)) {
                    sink.onStart(json, webView, activity);
                }
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                for (WebView webView : webViewsIn(activity)) {
                    sink.onResume(json, webView, activity);
                    // A progress of 100 means the page has fully loaded, so an already loaded page
                    // is reported on resume without waiting for a new load. For example, a WebView
                    // at progress 60 gets onResume only, while one at 100 gets onResume and then
                    // onPageFinished.
                    if (webView.getProgress() == 100) {
                        pageListener.onPageFinished(webView);
                    }
                }
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                for (WebView webView : webViewsIn(activity)) {
                    sink.onPause(json, webView, activity);
                }
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                for (WebView webView : webViewsIn(activity)) {
                    sink.onStop(json, webView, activity);
                }
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                for (WebView webView : webViewsIn(activity)) {
                    sink.onDestroy(json, webView, activity);
                }
            }
        };
        activityTrackers.add(tracker);
        ActivityTracker.getInstance().addCallback(tracker);
    }

    final synchronized void unregisterActivities() {
        for (AppForegroundListener tracker : activityTrackers) {
            ActivityTracker.getInstance().removeCallback(tracker);
        }
        activityTrackers.clear();
    }

    /**
     * Puts the root first when it is a WebView, then lets the finder append the WebViews under it
     * to the same list.
     */
    private static List<WebView> webViewsIn(View root) {
        List<WebView> webViews = new ArrayList<>();
        if (root instanceof WebView) {
            webViews.add((WebView) root);
        }
        ViewFinder.findViewsInTree(root, WebView.class, false, false, null, webViews);
        return webViews;
    }

    /**
     * Unlike the view form, nothing is added beforehand, so the list holds only what the finder
     * collects from the activity.
     */
    private static List<WebView> webViewsIn(Activity activity) {
        List<WebView> webViews = new ArrayList<>();
        ViewFinder.findViews(activity, WebView.class, false, null, webViews);
        return webViews;
    }
}
