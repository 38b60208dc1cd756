/*
 * Single-method callback with no arguments, called to signal readiness.
 */
package com.dralatec.traceback.ads;

public interface ReadyListener {
    public void onReady();
}
