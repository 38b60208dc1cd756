package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class DeliverPreparedTask extends SafeRunnable {
    private MediaPreparedListenerWrapper val$wrapper;
    private MediaPlayer val$player;
    private PreparedForwarder this$1;

    DeliverPreparedTask(PreparedForwarder this$1, MediaPreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer) {
        this.this$1 = this$1;
        this.val$wrapper = preparedListenerWrapper;
        this.val$player = mediaPlayer;
    }

    @Override
    public final void safeRun() {
        this.this$1.callback.handlePrepared(this.val$wrapper, this.val$player);
    }
}
