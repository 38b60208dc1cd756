package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class DeliverInfoTask extends SafeRunnable {
    private MediaInfoListenerWrapper val$wrapper;
    private MediaPlayer val$player;
    private int val$what;
    private int val$extra;
    private InfoForwarder this$1;

    DeliverInfoTask(InfoForwarder this$1, MediaInfoListenerWrapper mediaInfoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra) {
        this.this$1 = this$1;
        this.val$wrapper = mediaInfoListenerWrapper;
        this.val$player = mediaPlayer;
        this.val$what = what;
        this.val$extra = extra;
    }

    @Override
    public final void safeRun() {
        this.this$1.callback.handleInfo(this.val$wrapper, this.val$player, this.val$what, this.val$extra);
    }
}
