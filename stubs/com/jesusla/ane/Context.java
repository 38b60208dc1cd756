// Stand-in for the AIR native-extension framework's context: the host calls registered functions by name.
package com.jesusla.ane;

import android.app.Activity;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public abstract class Context {

    /** Receives what the extension sends to game code through asyncFlashCall. */
    public interface Listener {
        void onCall(String function, Object... args);
    }

    protected boolean generateResponseObject;
    private final Set<String> functions = new HashSet<>();
    private Activity activity;
    private Listener listener;

    protected Context(ContextVersion version) {
    }

    protected void registerFunction(String name) {
        functions.add(name);
    }

    public Activity getActivity() {
        return activity;
    }

    protected void initContext() {
    }

    public void onStart() {
    }

    public void dispose() {
    }

    protected void asyncFlashCall(Object callback, Object target, String function, Object... args) {
        if (listener != null) {
            listener.onCall(function, args);
        }
    }

    /** The host's part: binds the activity and the game-side listener, then initialises the context. */
    public void attach(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        initContext();
    }

    /** The host's part: calls the registered function of that name with the game's arguments. */
    public Object call(String name, Object... args) throws Exception {
        if (!functions.contains(name)) {
            throw new NoSuchMethodException(name + " is not registered");
        }
        for (Method method : getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(this, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
