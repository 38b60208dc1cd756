/*
 * Main-thread step of UidLookupTask that delivers the id it was given to the owning task's
 * callback, itself running as a SafeRunnable.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class UidReadyPoster extends SafeRunnable {

    private String uid;
    private UidLookupTask owner;

    UidReadyPoster(UidLookupTask owner, String uid) {
        this.owner = owner;
        this.uid = uid;
    }

    @Override
    public final void safeRun() {
        owner.callback.onUidReady(uid);
    }
}
