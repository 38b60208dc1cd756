/*
 * Tracks the device's network for the downloader. The constructor registers a callback for
 * networks with internet capability, and that callback forwards each available or lost event to
 * whatever handler is set at that moment. isConnected and isWifi query the active network on every
 * call rather than keeping state. dispose clears the handler and unregisters the callback, which
 * otherwise stays registered for as long as the checker lives.
 */
package com.lantatra.dlc.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

/**
 * Answers whether the device is online and on Wi-Fi, and forwards network changes to a handler.
 */
public class ConnectionChecker {

    private final ConnectivityManager connectivityManager;
    /**
     * Null until setHandler is called; network events that arrive while it is null are dropped.
     */
    private IConnectivityState handler;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            if (handler != null) {
                handler.onAvailable();
            }
        }

        @Override
        public void onLost(Network network) {
            if (handler != null) {
                handler.onLost();
            }
        }
    };

    private ConnectionChecker(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registration happens in the constructor, so each checker that is created holds its own
        // system callback until dispose.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback);
    }

    public static ConnectionChecker createConnectionChecker(Context context) {
        return new ConnectionChecker(context);
    }

    public void setHandler(IConnectivityState handler) {
        this.handler = handler;
    }

    public boolean isConnected() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isWifi() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Returns false while connected over any other transport, such as cellular.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public void dispose() {
        // The handler is cleared before unregistering, so an event that is delivered in the
        // meantime is not forwarded.
        handler = null;
        connectivityManager.unregisterNetworkCallback(callback);
    }
}
