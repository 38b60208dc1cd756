package com.dralatec.traceback.ads;

/**
 * Build switches: whether the ad-network SDK classes are linked into the app and reached directly,
 * or looked up by name at run time. This build looks them up by name.
 */
public final class Prode {

    private Prode() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static boolean isDirectMode() {
        return false;
    }
}
