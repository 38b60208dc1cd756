package com.amazon.device.ads;

/**
 * Reads, for the ad bridges, what the Amazon ads package keeps package-private. The SDK here is a stand-in that keeps
 * none of it, so each read gives the empty value.
 */
public final class SoomlaBridge {

    private SoomlaBridge() {
    }

    public static Class ﻐ() {
        return null;
    }
}
