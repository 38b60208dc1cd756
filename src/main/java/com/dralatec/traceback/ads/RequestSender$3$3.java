package com.dralatec.traceback.ads;

final class RequestSender$3$3 implements ReadyListener {
    private RequestSender$3 owner;
    private EntryWriter listener;
    private RequestSender.Producer callback;

    RequestSender$3$3(RequestSender$3 owner, EntryWriter listener, RequestSender.Producer callback) {
        this.owner = owner;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void onReady() {
        owner.owner.cache.removeListener(this);
        owner.owner.dispatch(listener, callback);
    }
}
