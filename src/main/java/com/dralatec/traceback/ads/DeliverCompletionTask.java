package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class DeliverCompletionTask extends SafeRunnable {
    private MediaCompletionListenerWrapper val$wrapper;
    private MediaPlayer val$player;
    private CompletionForwarder this$1;

    DeliverCompletionTask(CompletionForwarder this$1, MediaCompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer) {
        this.this$1 = this$1;
        this.val$wrapper = completionListenerWrapper;
        this.val$player = mediaPlayer;
    }

    @Override
    public final void safeRun() {
        this.this$1.callback.handleCompletion(this.val$wrapper, this.val$player);
    }
}
