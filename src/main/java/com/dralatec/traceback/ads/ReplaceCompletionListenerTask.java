package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

/**
 * Sets a listener in place of the current one, on the main thread.
 */
final class ReplaceCompletionListenerTask extends SafeRunnable {
    private final MediaPlayer target;
    private final MediaPlayer.OnCompletionListener listener;

    ReplaceCompletionListenerTask(AdsEventHandler owner, MediaPlayer target, MediaPlayer.OnCompletionListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void safeRun() {
        target.setOnCompletionListener(listener);
    }
}
