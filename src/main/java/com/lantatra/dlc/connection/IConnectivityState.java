package com.lantatra.dlc.connection;

/**
 * Told when the network comes and goes.
 */
public interface IConnectivityState {
    void onAvailable();

    void onLost();
}
