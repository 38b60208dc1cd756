package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

/**
 * Queued by CompletionForwarder. When run on the connector thread, it hands the captured wrapper
 * and player to the forwarder's inner callback.
 */
final class DeliverCompletionTask extends SafeRunnable {
    private MediaCompletionListenerWrapper wrapper;
    private MediaPlayer player;
    private CompletionForwarder outer;

    DeliverCompletionTask(CompletionForwarder outer, MediaCompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer) {
        this.outer = outer;
        this.wrapper = completionListenerWrapper;
        this.player = mediaPlayer;
    }

    @Override
    public final void safeRun() {
        // outer.callback is final, so this is the callback the forwarder was built with.
        this.outer.callback.handleCompletion(this.wrapper, this.player);
    }
}
