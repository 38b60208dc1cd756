package com.dralatec.traceback;

/**
 * Told when an ad of a tracked network is shown or closed.
 */
public interface AdListener {

    void adDisplayed(String adServer, Advertising.AdType adType);

    void adClosed(String adServer, Advertising.AdType adType);
}
