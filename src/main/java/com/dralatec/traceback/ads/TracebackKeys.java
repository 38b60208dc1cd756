/*
 * Holds string constants only. Three keys are copied from ScriptConstants when the class loads,
 * and the rest are literals.
 */
package com.dralatec.traceback.ads;

/**
 * JSON keys of cross-promotion ads and the extras of local broadcasts.
 */
public final class TracebackKeys {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private TracebackKeys() {}

    public static final String OBJECT_HASH = ScriptConstants.decodedString46;
    public static final String AD_TYPE = ScriptConstants.adType;
    public static final String EVENT_SOURCE = ScriptConstants.fixedValue;
    public static final String ADVERTISER_ID = "advertiser_id";
    public static final String ADVERTISER_ID_TYPE = "advertiser_id_type";

    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_ARG_PREFIX = "arg";
}
