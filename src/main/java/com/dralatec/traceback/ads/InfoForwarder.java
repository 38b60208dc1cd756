/*
 * Moves media-player info events onto the connector's thread by packing this forwarder, the
 * wrapper, the player, what and extra into a DeliverInfoTask.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class InfoForwarder implements MediaInfoListenerWrapper.InfoCallback {
    final MediaInfoListenerWrapper.InfoCallback callback;
    private ListenerFactory factory;
    private AdEventConnector context;

    InfoForwarder(ListenerFactory listenerFactory, AdEventConnector bridgeContext, MediaInfoListenerWrapper.InfoCallback infoCallback) {
        this.factory = listenerFactory;
        this.context = bridgeContext;
        this.callback = infoCallback;
    }

    @Override
    public final boolean handleInfo(MediaInfoListenerWrapper mediaInfoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra) {
        this.context.runOnConnectorThread(new DeliverInfoTask(this, mediaInfoListenerWrapper, mediaPlayer, what, extra));
        // False is returned before the task runs, so it cannot reflect the delivery.
        return false;
    }
}
