/*
 * Stores a view and a completion listener so that safeRun can later install that listener on the
 * view, replacing whatever completion listener the view had before.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.SafeRunnable;

/**
 * Sets a listener in place of the current one, on the main thread.
 */
final class ReplaceViewCompletionListenerTask extends SafeRunnable {
    private final View target;
    private final MediaPlayer.OnCompletionListener listener;

    ReplaceViewCompletionListenerTask(AdsEventHandler owner, View target, MediaPlayer.OnCompletionListener listener) {
        this.target = target;
        this.listener = listener;
    }

    /**
     * The stored view must be a VideoView, because safeRun casts it before setting the listener;
     * any other kind of view makes safeRun throw a ClassCastException.
     */
    @Override
    public final void safeRun() {
        ((VideoView) target).setOnCompletionListener(listener);
    }
}
