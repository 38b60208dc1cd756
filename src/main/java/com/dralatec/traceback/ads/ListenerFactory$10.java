package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class ListenerFactory$10 implements CompletionListenerWrapper.CompletionCallback {
    final CompletionListenerWrapper.CompletionCallback callback;
    private ListenerFactory this$0;
    private BridgeContext context;

    ListenerFactory$10(ListenerFactory listenerFactory, BridgeContext bridgeContext, CompletionListenerWrapper.CompletionCallback completionCallback) {
        this.this$0 = listenerFactory;
        this.context = bridgeContext;
        this.callback = completionCallback;
    }

    @Override
    public final void handleCompletion(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer) {
        this.context.runOnConnectorThread(new ListenerFactory$10$1(this, completionListenerWrapper, mediaPlayer));
    }
}
