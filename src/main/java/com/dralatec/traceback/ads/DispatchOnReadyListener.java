/*
 * A one-shot ReadyListener that, once its owner's cache reports ready, unregisters itself and
 * dispatches the stored writer and producer through the task's owner.
 */
package com.dralatec.traceback.ads;

final class DispatchOnReadyListener implements ReadyListener {
    private SendRequestTask owner;
    private EntryWriter listener;
    private RequestSender.Producer callback;

    DispatchOnReadyListener(SendRequestTask owner, EntryWriter listener, RequestSender.Producer callback) {
        this.owner = owner;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void onReady() {
        // Removing itself first keeps this listener from staying registered after it has
        // dispatched.
        owner.owner.cache.removeListener(this);
        owner.owner.dispatch(listener, callback);
    }
}
