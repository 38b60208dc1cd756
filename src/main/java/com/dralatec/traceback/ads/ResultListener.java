/*
 * Callback that receives one string, named type, when a result arrives.
 */
package com.dralatec.traceback.ads;

public interface ResultListener {
    public void onResult(String type);
}
