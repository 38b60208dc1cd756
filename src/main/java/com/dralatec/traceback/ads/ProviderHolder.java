/*
 * Keeps one process-wide holder of a local broadcast manager that is obtained lazily and called
 * through reflection. Every instance method is synchronized and calls initialize() first.
 * Registered receivers are listed so start() can unregister them.
 */
package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's local broadcast manager, reached through {@link ReceiverRegistrar}. One instance per
 * process; {@link #start()} unregisters what was registered through it.
 */
public final class ProviderHolder {

    private static ProviderHolder instance;

    private final Context context;
    private final List<BroadcastReceiver> receivers = new ArrayList<BroadcastReceiver>();
    private Object manager;

    private ProviderHolder(Context context) {
        // Keeps only the application context, so the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context is used; later contexts are ignored.
     */
    public static synchronized ProviderHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ProviderHolder(context);
        }
        return instance;
    }

    public static ProviderHolder of(Context context) {
        return getInstance(context);
    }

    public synchronized void initialize() {
        if (manager == null) {
            manager = ReceiverRegistrar.obtainInstance(context);
        }
    }

    public synchronized void sendBroadcast(Intent intent) {
        initialize();
        try {
            // Finds sendBroadcast on the manager with the intent as its argument; a reflection
            // failure is logged, not thrown.
            ReflectUtil.findMethod(manager, "sendBroadcast", Arrays.asList(new Object[]{intent}))
                    .invoke(manager, intent);
        } catch (ReflectiveOperationException e) {
            ErrorLogger.logError(ProviderHolder.class.getSimpleName(), e.toString(), e, false);
        }
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        initialize();
        ReceiverRegistrar.registerReceiver(manager, receiver, filter);
        receivers.add(receiver);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        initialize();
        ReceiverRegistrar.unregisterReceiver(manager, receiver);
        receivers.remove(receiver);
    }

    /** Unregisters every receiver still registered; called when the SDK shuts down. */
    public synchronized void start() {
        // Walks a copy because unregisterReceiver removes from the list being iterated.
        for (BroadcastReceiver receiver : new ArrayList<BroadcastReceiver>(receivers)) {
            unregisterReceiver(receiver);
        }
    }
}
