package com.dralatec.traceback.ads;

import android.app.Activity;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.List;

/**
 * The running instance of one script class: its methods come from the class chain, its scope holds
 * {@code this} (this connector, so that a script calls its own methods as {@code this.name(args)}; a name
 * that no script method has reaches this connector's Java methods, such as {@code sendEvent}), and the
 * events of the ad-network listeners reach the script methods named after them.
 */
public final class AdEventConnector extends AdsEventHandler implements ScopedInvoker {
    private final AdConfig2 config;
    private final AgentBase bridge;
    private final ClassChain classChain;
    private final ScopedMap tag;
    private final AdContext eventHandler;

    public AdEventConnector(AdConnector connector, AdConfig2 config, AgentBase bridge, ClassChain classChain,
                            JSONObject eventConfig) {
        super(connector);
        this.config = config;
        this.bridge = bridge;
        this.classChain = classChain;
        this.tag = ScopedMap.createDefault();
        this.tag.declare("this", this);
        this.eventHandler = new BridgeListener(this);
        setCurrentJson(eventConfig);
    }

    // The base constructor registers the instance for the activity callbacks; nothing more to start.
    @Override
    public final void start() {
    }

    // Called when the connector shuts down: drops the script's event handlers and callbacks.
    @Override
    public final void stop() {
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
