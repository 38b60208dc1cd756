package com.dralatec.traceback.ads;

import android.app.Activity;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The running instance of one script class: its methods come from the class chain, its scope holds
 * {@code this} (this connector, so that a script calls its own methods as {@code this.name(args)}; a name
 * that no script method has reaches this connector's Java methods, such as {@code sendEvent}), the script
 * class's fields and the functions, and the events of the ad-network listeners, of the tracked views, web
 * views and activities that the class's links name reach the script methods named after them.
 */
public final class AdEventConnector extends AdsEventHandler implements ScopedInvoker {
    // The kinds of link that a script class makes (views, web views, activities, the activity
    // lifecycle, activities shown and hidden); the names come from a table that is blank.
    private static final String[] linkKinds = {};
    private final AgentBase bridge;
    private final ClassChain classChain;
    private final ScopedMap tag;
    private final AdContext eventHandler;
    private final List<ActivityLifecycleListener> lifecycleListeners = new ArrayList<>();
    private final List<ActivityMonitor> activityMonitors = new ArrayList<>();

    public AdEventConnector(AdConnector connector, ScriptFunctions config, AgentBase bridge, ClassChain classChain,
                            JSONObject eventConfig) {
        super(connector);
        this.bridge = bridge;
        this.classChain = classChain;
        this.tag = ScopedMap.createDefault();
        this.tag.declare("this", this);
        for (String field : classChain.getAllFieldNames()) {
            this.tag.declare(field, null);
        }
        for (Map.Entry<String, BridgeFunction> function : config.getFunctions().entrySet()) {
            this.tag.declare(function.getKey(), function.getValue());
        }
        this.eventHandler = new BridgeListener(this);
        setCurrentJson(eventConfig);
        start();
    }

    /**
     * Registers the handlers of the class's links. Each link names its kind, the JSON of what it tracks,
     * the activities it is limited to and a script method (the filter of tracked views). A handler is
     * made twice: one runs the script methods at once, the other on the connector thread.
     */
    @Override
    public final void start() {
        if (classChain == null) {
            // Called by the base constructor, before this instance is set up; the constructor starts it.
            return;
        }
        for (ResourceLink link : classChain.getAllMethods()) {
            String kind = link.getName();
            JSONObject json = link.getJson();
            if (kind.equals(linkKinds[0])) {
                BridgeMethod filter = getAdByName(link.getUrl());
                setupViewAdsHandler(json, new ViewEventHandler(this, false), new ViewEventHandler(this, true),
                        filter == null ? null : new ViewAcceptor(this, filter));
            } else if (kind.equals(linkKinds[1])) {
                setupWindowViewAdHandler(json, new WebViewEventHandler(this, false), new WebViewEventHandler(this, true));
            } else if (kind.equals(linkKinds[2])) {
                setupActivityAdHandler(json, new BridgeActionHandler(this, false), new BridgeActionHandler(this, true));
            } else if (kind.equals(linkKinds[3])) {
                ActivityLifecycleListener listener = new ActivityLifecycleListener(this, link.getTags());
                ActivityTracker.getInstance().addCallback(listener);
                lifecycleListeners.add(listener);
            } else if (kind.equals(linkKinds[4])) {
                activityMonitors.add(new ActivityMonitor(new ActivityStateNotifier(this, link.getTags())));
            }
        }
    }

    // Called when the connector shuts down: drops the links' handlers, the script's event handlers and callbacks.
    @Override
    public final void stop() {
        clearViewAdsHandlers();
        clearWindowViewAdHandlers();
        clearActivityAdHandlers();
        for (ActivityLifecycleListener listener : lifecycleListeners) {
            ActivityTracker.getInstance().removeCallback(listener);
        }
        lifecycleListeners.clear();
        for (ActivityMonitor monitor : activityMonitors) {
            monitor.dispose();
        }
        activityMonitors.clear();
        unregisterFromAllEvents();
    }

    public final String getLogTag() {
        return classChain.getName();
    }

    public final ClassChain getClassChain() {
        return classChain;
    }

    public final AgentBase getBridge() {
        return bridge;
    }

    // The scope of this instance, the root of every method call.
    public final ScopedMap getTag() {
        return tag;
    }

    public final AdContext getEventHandler() {
        return eventHandler;
    }

    public final BridgeMethod getAdByName(String name) {
        return classChain.findField(name);
    }

    @Override
    public final Object invokeScoped(AdEventConnector connector, String name, List<Object> args, ScopedMap scope) {
        BridgeMethod method = getAdByName(name);
        if (method == null) {
            // The script classes extend this connector: its own methods answer the names they lack.
            Method javaMethod = ReflectUtil.findMethod(this, name, args);
            if (javaMethod == null) {
                throw new IllegalArgumentException("no method " + name + args + " in " + getLogTag());
            }
            try {
                return javaMethod.invoke(this, args.toArray());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        ObjectValue result = method.resolve(scope, connector, args);
        return result != null ? result.getValue() : null;
    }

    /**
     * Runs the script method named after the event. An event comes once at once ({@code immediate}) and
     * twice queued, on the connector thread directly and after a pass through the main thread
     * ({@code viaMainThread}). The method's flags choose the one it runs for: enabled for the immediate
     * call, else flagged for the one through the main thread; without flags it runs on the direct one.
     */
    public final void onEventFired(String event, boolean immediate, boolean viaMainThread, List<Object> args) {
        BridgeMethod method = getAdByName(event);
        if (method == null) {
            return;
        }
        FeatureFlag flag = classChain.findMethod(event);
        boolean runsImmediately = flag != null && flag.isEnabled();
        boolean runsViaMainThread = flag != null && flag.isFlagged();
        if (immediate ? runsImmediately : !runsImmediately && runsViaMainThread == viaMainThread) {
            method.resolve(tag, this, args);
        }
    }

    // Whether the activity's class name is in the list.
    public static boolean isActivityListed(Activity activity, List activities) {
        return activities != null && activities.contains(activity.getClass().getName());
    }

    // Whether the activity is one of the targets; no targets means every activity.
    public static boolean isActivityTargeted(Activity activity, List<String> targets) {
        return targets == null || targets.isEmpty() || isActivityListed(activity, targets);
    }
}
