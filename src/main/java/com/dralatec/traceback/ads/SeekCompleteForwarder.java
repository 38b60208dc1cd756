/*
 * Relays a media player's seek-complete callback to the wrapped handler through the connector's
 * runOnConnectorThread. handleSeekComplete only queues a task, which later calls the wrapped
 * callback with the same wrapper and player.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

import com.dralatec.traceback.SafeRunnable;

final class SeekCompleteForwarder implements SeekCompleteWrapper.SeekCompleteHandler {
    final SeekCompleteWrapper.SeekCompleteHandler callback;
    private ListenerFactory factory;
    private AdEventConnector context;

    SeekCompleteForwarder(ListenerFactory listenerFactory, AdEventConnector bridgeContext, SeekCompleteWrapper.SeekCompleteHandler seekCompleteHandler) {
        this.factory = listenerFactory;
        this.context = bridgeContext;
        this.callback = seekCompleteHandler;
    }

    @Override
    public final void handleSeekComplete(SeekCompleteWrapper seekCompleteWrapper, MediaPlayer mediaPlayer) {
        // The anonymous task captures the parameters, so the wrapper and player it passes on are
        // the ones given to this call.
        this.context.runOnConnectorThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                callback.handleSeekComplete(seekCompleteWrapper, mediaPlayer);
            }
        });
    }
}
