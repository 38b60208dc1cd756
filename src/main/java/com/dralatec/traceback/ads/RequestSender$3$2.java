package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class RequestSender$3$2 extends SafeRunnable {
    private RequestSender$3 owner;
    private EntryWriter listener;
    private CacheEntry result;

    RequestSender$3$2(RequestSender$3 owner, EntryWriter listener, CacheEntry result) {
        this.owner = owner;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void safeRun() throws Exception {
        listener.write(result);
    }
}
