package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

/**
 * Queued by PreparedForwarder. When run, it hands the captured wrapper and player to the
 * forwarder's inner prepared callback.
 */
final class DeliverPreparedTask extends SafeRunnable {
    private MediaPreparedListenerWrapper wrapper;
    private MediaPlayer player;
    private PreparedForwarder outer;

    DeliverPreparedTask(PreparedForwarder outer, MediaPreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer) {
        this.outer = outer;
        this.wrapper = preparedListenerWrapper;
        this.player = mediaPlayer;
    }

    @Override
    public final void safeRun() {
        // Reads the forwarder's callback only when the task runs.
        this.outer.callback.handlePrepared(this.wrapper, this.player);
    }
}
