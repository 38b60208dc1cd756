/*
 * Relays ad display and close events from the ads manager to the ad listener held by the owning
 * DralatecTracebackImpl. It reaches that owner through the SdkInitTask that created it, and an
 * event is dropped when no listener is set.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;

final class AdEventForwarder implements AdListener {

    private SdkInitTask outer;

    AdEventForwarder(SdkInitTask outer) {
        this.outer = outer;
    }

    @Override
    public final void adDisplayed(String adServer, Advertising.AdType adType) {
        // The listener is looked up on every event rather than cached, so one set after
        // initialization still receives events.
        if (DralatecTracebackImpl.getAdListener(outer.outer) != null) {
            DralatecTracebackImpl.getAdListener(outer.outer).adDisplayed(adServer, adType);
        }
    }

    @Override
    public final void adClosed(String adServer, Advertising.AdType adType) {
        if (DralatecTracebackImpl.getAdListener(outer.outer) != null) {
            DralatecTracebackImpl.getAdListener(outer.outer).adClosed(adServer, adType);
        }
    }
}
