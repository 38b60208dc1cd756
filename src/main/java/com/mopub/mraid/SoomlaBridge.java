package com.mopub.mraid;

/**
 * Reads, for the ad bridges, what MoPub's MRAID package keeps package-private. The SDK here is a stand-in that keeps
 * none of it, so each read gives the empty value.
 */
public final class SoomlaBridge {

    private SoomlaBridge() {
    }

    public static boolean ﾇ(MraidBridge bridge) {
        return false;
    }
}
