/*
 * Holds campaign parameter names as constants: seven literals, and two extra keys copied from
 * ScriptConstants when the class loads.
 */
package com.dralatec.traceback.ads;

/**
 * Campaign parameters kept from a click or referrer URL.
 */
public final class TrackingKeys {

    /**
     * The private constructor prevents instances, because the class is only a namespace of
     * constants.
     */
    private TrackingKeys() {}

    public static final String FIRST = "utm_source";
    public static final String SECOND = "utm_medium";
    public static final String THIRD = "utm_campaign";
    public static final String FOURTH = "utm_term";
    public static final String FIFTH = "utm_content";
    public static final String SIXTH = "gclid";
    public static final String SEVENTH = "referrer";
    public static final String EXTRA_FIRST = ScriptConstants.firstExtraKey;
    public static final String EXTRA_SECOND = ScriptConstants.secondExtraKey;
}
