package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class DeliverInfoTask extends SafeRunnable {
    private MediaInfoListenerWrapper val$wrapper;
    private MediaPlayer val$player;
    private int val$what;
    private int val$extra;
    private InfoForwarder outer;

    DeliverInfoTask(InfoForwarder outer, MediaInfoListenerWrapper mediaInfoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra) {
        this.outer = outer;
        this.val$wrapper = mediaInfoListenerWrapper;
        this.val$player = mediaPlayer;
        this.val$what = what;
        this.val$extra = extra;
    }

    @Override
    public final void safeRun() {
        this.outer.callback.handleInfo(this.val$wrapper, this.val$player, this.val$what, this.val$extra);
    }
}
