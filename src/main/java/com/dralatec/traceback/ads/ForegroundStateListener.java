package com.dralatec.traceback.ads;

/**
 * Listens for app foreground/background state
 */
public interface ForegroundStateListener {

    /**
     * Invoked when the app returns to the foreground.
     */
    void onAppForegrounded();

    /**
     * Invoked when the app is put to the background.
     */
    void onAppBackgrounded();
}
