package com.inneractive.api.ads.sdk;

/**
 * Reads, for the ad bridges, what Inneractive's ads package keeps package-private. The SDK here is a stand-in that keeps
 * none of it, so each read gives the empty value.
 */
public final class DralatecBridge {

    private DralatecBridge() {
    }

    public static String ﻐ(InneractiveInterstitialView view) {
        return null;
    }

    public static Class ﾒ() {
        return null;
    }
}
