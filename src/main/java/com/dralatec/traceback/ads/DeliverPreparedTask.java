package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class DeliverPreparedTask extends SafeRunnable {
    private MediaPreparedListenerWrapper val$wrapper;
    private MediaPlayer val$player;
    private PreparedForwarder outer;

    DeliverPreparedTask(PreparedForwarder outer, MediaPreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer) {
        this.outer = outer;
        this.val$wrapper = preparedListenerWrapper;
        this.val$player = mediaPlayer;
    }

    @Override
    public final void safeRun() {
        this.outer.callback.handlePrepared(this.val$wrapper, this.val$player);
    }
}
