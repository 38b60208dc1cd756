/*
 * Init callback on the event manager: when it fires, it calls
 * DralatecTracebackImpl.handleAppBackground for the owner.
 */
package com.dralatec.traceback.ads;

final class ReadyNotifier implements InitCallback {

    private SdkInitTask outer;

    ReadyNotifier(SdkInitTask outer) {
        this.outer = outer;
    }

    @Override
    public final void onInit() {
        DralatecTracebackImpl.handleAppBackground(outer.outer);
    }
}
