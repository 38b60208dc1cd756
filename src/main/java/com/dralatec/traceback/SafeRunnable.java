package com.dralatec.traceback;

import com.dralatec.traceback.ads.SafeRunnable2;

/**
 * A Runnable whose failures are logged and swallowed; its body stands in {@link SafeRunnable2}.
 */
public abstract class SafeRunnable extends SafeRunnable2 {
}
