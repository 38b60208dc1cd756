package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Delivers a finished request's CacheEntry to its EntryWriter.
 */
final class DeliverResultTask extends SafeRunnable {
    private SendRequestTask owner;
    private EntryWriter listener;
    private CacheEntry result;

    DeliverResultTask(SendRequestTask owner, EntryWriter listener, CacheEntry result) {
        this.owner = owner;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void safeRun() throws Exception {
        // Goes to write, not writeLabeled. Any exception from write is left to SafeRunnable, since
        // safeRun declares Exception.
        listener.write(result);
    }
}
