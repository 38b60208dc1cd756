package com.dralatec.traceback;

/**
 * Receives the status lines of each ad-network connector as it is checked, loaded and started.
 */
public interface ConnectorStatusListener {

    void onStatusReceived(String adServer, String line1, String line2);
}
