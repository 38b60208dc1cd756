package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class DeliverCompletionTask extends SafeRunnable {
    private MediaCompletionListenerWrapper val$wrapper;
    private MediaPlayer val$player;
    private CompletionForwarder outer;

    DeliverCompletionTask(CompletionForwarder outer, MediaCompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer) {
        this.outer = outer;
        this.val$wrapper = completionListenerWrapper;
        this.val$player = mediaPlayer;
    }

    @Override
    public final void safeRun() {
        this.outer.callback.handleCompletion(this.val$wrapper, this.val$player);
    }
}
