package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

/**
 * Sets a listener in place of the current one, on the main thread.
 */
final class ReplacePreparedListenerTask extends SafeRunnable {
    private final MediaPlayer target;
    private final MediaPlayer.OnPreparedListener listener;

    ReplacePreparedListenerTask(AdsEventHandler owner, MediaPlayer target, MediaPlayer.OnPreparedListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        target.setOnPreparedListener(listener);
    }
}
