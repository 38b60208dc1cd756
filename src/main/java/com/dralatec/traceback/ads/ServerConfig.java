package com.dralatec.traceback.ads;

/**
 * The clock fields of the last sync response: the server's time when it answered (shifted by half
 * the round trip), and the local wall-clock and elapsed-realtime values taken when it arrived.
 * Each is 0 before the first sync.
 */
public final class ServerConfig extends BaseConfig {

    static final String SERVER_TIME = "server_time";
    static final String LOCAL_TIME = "local_time";
    static final String LOCAL_ELAPSED = "local_elapsed";

    public ServerConfig(RemoteConfig remoteConfig) {
        setSettings(remoteConfig);
    }

    /** The server's time in ms. */
    public long getExpiry() {
        return getData().optLong(SERVER_TIME);
    }

    /** The local wall-clock time in ms when the response arrived. */
    public long getStartTime() {
        return getData().optLong(LOCAL_TIME);
    }

    /** The local elapsed realtime in ms when the response arrived. */
    public long getDelay() {
        return getData().optLong(LOCAL_ELAPSED);
    }
}
