package com.dralatec.traceback;

/**
 * Receives the advertising id (or its fallback) on the main thread.
 */
public interface UidReadyCallback {

    void onUidReady(String uid);
}
