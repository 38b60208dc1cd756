package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

/**
 * Queued by InfoForwarder. When run, it passes the captured wrapper, player, what and extra codes
 * to the forwarder's inner callback.
 */
final class DeliverInfoTask extends SafeRunnable {
    private MediaInfoListenerWrapper wrapper;
    private MediaPlayer player;
    private int what;
    private int extra;
    private InfoForwarder outer;

    DeliverInfoTask(InfoForwarder outer, MediaInfoListenerWrapper mediaInfoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra) {
        this.outer = outer;
        this.wrapper = mediaInfoListenerWrapper;
        this.player = mediaPlayer;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public final void safeRun() {
        // what and extra are the int values captured when the task was built, delivered unchanged.
        this.outer.callback.handleInfo(this.wrapper, this.player, this.what, this.extra);
    }
}
