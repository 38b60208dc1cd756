package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class ListenerFactory$10$1 extends SafeRunnable {
    private MediaCompletionListenerWrapper val$wrapper;
    private MediaPlayer val$player;
    private ListenerFactory$10 this$1;

    ListenerFactory$10$1(ListenerFactory$10 this$1, MediaCompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer) {
        this.this$1 = this$1;
        this.val$wrapper = completionListenerWrapper;
        this.val$player = mediaPlayer;
    }

    @Override
    public final void safeRun() {
        this.this$1.callback.handleCompletion(this.val$wrapper, this.val$player);
    }
}
