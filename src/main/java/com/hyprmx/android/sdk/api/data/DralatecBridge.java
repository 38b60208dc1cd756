package com.hyprmx.android.sdk.api.data;

/**
 * Reads, for the ad bridges, what HyprMX's ad data package keeps package-private. The SDK here is a stand-in that keeps
 * none of it, so each read gives the empty value.
 */
public final class DralatecBridge {

    private DralatecBridge() {
    }

    public static int ｋ(Ad ad) {
        return 0;
    }

    public static String ﾒ(Ad ad) {
        return null;
    }
}
