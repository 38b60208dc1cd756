/*
 * Forwards media-player completion from a MediaCompletionListenerWrapper to an inner
 * CompletionCallback. It does this by queuing a DeliverCompletionTask on the connector thread
 * rather than calling the callback directly.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

final class CompletionForwarder implements MediaCompletionListenerWrapper.CompletionCallback {
    final MediaCompletionListenerWrapper.CompletionCallback callback;
    private ListenerFactory factory;
    private AdEventConnector context;

    CompletionForwarder(ListenerFactory listenerFactory, AdEventConnector bridgeContext, MediaCompletionListenerWrapper.CompletionCallback completionCallback) {
        this.factory = listenerFactory;
        this.context = bridgeContext;
        this.callback = completionCallback;
    }

    @Override
    public final void handleCompletion(MediaCompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer) {
        // The task reads callback through this forwarder when it runs, not at the moment of
        // queuing.
        this.context.runOnConnectorThread(new DeliverCompletionTask(this, completionListenerWrapper, mediaPlayer));
    }
}
