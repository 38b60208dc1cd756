package com.dralatec.traceback.ads;

/**
 * Told once, when the event manager has its queue ready.
 */
public interface InitCallback {

    void onInit();
}
