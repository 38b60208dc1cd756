package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * A queued callback of an ad-network listener, handed to {@link AdsEventHandler#onCallbackReceived}.
 */
public abstract class CallbackEvent extends SafeRunnable {
}
