package com.dralatec.traceback.ads;

/**
 * JSON keys shared by the event pipeline, the ad reporters and the scripts, and the action of the
 * local broadcast that carries each event to the app.
 */
public final class ScriptConstants {

    private ScriptConstants() {}

    public static final String LOCAL_EVENT = "com.dralatec.traceback.LOCAL_EVENT";

    public static final String adType = "ad_type";
    public static final String eventName = "placement";
    public static final String fixedValue = "source";
    public static final String decodedString21 = "shown";
    public static final String decodedString46 = "ad_id";
    public static final String decodedString50 = "ts";

    public static final String valueKey = "value";
    public static final String fallbackValueKey = "first_value";
    public static final String extraValueKey = "extra_value";
    public static final String firstExtraKey = "extra_1";
    public static final String secondExtraKey = "extra_2";

    public static final String originalTimeKey = "orig_ts";
    public static final String adjustedTimeKey = "adj_ts";
    public static final String storeFlagKey = "store_ts";
    public static final String recordIdKey = "record_id";
}
