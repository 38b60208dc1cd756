package com.hyprmx.android.sdk.core;

/**
 * Reads, for the ad bridges, what HyprMX's core package keeps package-private. The SDK here is a stand-in that keeps
 * none of it, so each read gives the empty value.
 */
public final class DralatecBridge {

    private DralatecBridge() {
    }

    public static HyprMXController ﾒ() {
        return null;
    }
}
