package com.dralatec.keeva;

/**
 * Settings shared by every {@link Keeva} store.
 */
public final class KeevaConfig {

    /** Logs each store operation when set. */
    public static boolean logDebug = false;

    private KeevaConfig() {}
}
