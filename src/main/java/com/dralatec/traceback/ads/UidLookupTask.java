/*
 * Reads the device id through DeviceInfo on whatever thread runs this task. It then posts a
 * UidReadyPoster to the main looper, so the callback receives the id on the main thread.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.UidReadyCallback;

final class UidLookupTask extends SafeRunnable {

    private Context context;
    private DralatecTracebackImpl outer;
    /**
     * Package-visible because UidReadyPoster calls it from the main thread.
     */
    final UidReadyCallback callback;

    UidLookupTask(DralatecTracebackImpl dralatecTraceback, Context context, UidReadyCallback callback) {
        this.outer = dralatecTraceback;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        final String uid = DeviceInfo.getDeviceId(context);

        // Move execution back to main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Posting returns at once: this task does not wait for the callback to run.
        mainHandler.post(new UidReadyPoster(this, uid));
    }
}
