/*
 * Moves a media player's prepared event onto the connector's thread, where a DeliverPreparedTask
 * gets this forwarder, the wrapper and the player.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class PreparedForwarder implements MediaPreparedListenerWrapper.PreparedCallback {
    final MediaPreparedListenerWrapper.PreparedCallback callback;
    private ListenerFactory factory;
    private AdEventConnector context;

    PreparedForwarder(ListenerFactory listenerFactory, AdEventConnector bridgeContext, MediaPreparedListenerWrapper.PreparedCallback preparedCallback) {
        this.factory = listenerFactory;
        this.context = bridgeContext;
        this.callback = preparedCallback;
    }

    @Override
    public final void handlePrepared(MediaPreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer) {
        // Returns at once; the task runs later on the connector thread, not on the thread that
        // reported the player prepared.
        this.context.runOnConnectorThread(new DeliverPreparedTask(this, preparedListenerWrapper, mediaPlayer));
    }
}
