/*
 * Single-method callback with no arguments, called to signal that some work has finished.
 */
package com.dralatec.traceback.ads;

public interface FinishListener {
    public void onFinished();
}
