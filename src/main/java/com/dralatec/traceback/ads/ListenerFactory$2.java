package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class ListenerFactory$2 implements PreparedListenerWrapper.PreparedCallback {
    final PreparedListenerWrapper.PreparedCallback callback;
    private ListenerFactory this$0;
    private BridgeContext context;

    ListenerFactory$2(ListenerFactory listenerFactory, BridgeContext bridgeContext, PreparedListenerWrapper.PreparedCallback preparedCallback) {
        this.this$0 = listenerFactory;
        this.context = bridgeContext;
        this.callback = preparedCallback;
    }

    @Override
    public final void handlePrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer) {
        this.context.runOnConnectorThread(new ListenerFactory$2$2(this, preparedListenerWrapper, mediaPlayer));
    }
}
