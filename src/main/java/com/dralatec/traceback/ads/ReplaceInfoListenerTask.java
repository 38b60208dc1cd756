package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

/**
 * Sets a listener in place of the current one, on the main thread.
 */
final class ReplaceInfoListenerTask extends SafeRunnable {
    private final MediaPlayer target;
    private final MediaPlayer.OnInfoListener listener;

    ReplaceInfoListenerTask(AdsEventHandler owner, MediaPlayer target, MediaPlayer.OnInfoListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        target.setOnInfoListener(listener);
    }
}
