/*
 * Names the JSON keys of an ad record; several keys reuse constants from ScriptConstants and
 * TracebackKeys, so the record and the code using those classes read and write the same entries.
 */
package com.dralatec.traceback.ads;

/**
 * JSON keys of an ad record as the ad event tracker reads and writes it.
 */
public final class AdParam {

    /**
     * Holds only constants and cannot be instantiated.
     */
    private AdParam() {}

    public static final String ID = ScriptConstants.decodedString46;
    public static final String TYPE = ScriptConstants.adType;
    public static final String PLACEMENT_ID = ScriptConstants.eventName;
    /**
     * PACKAGE shares its key string with TracebackKeys.ADVERTISER_ID, so both names address the
     * same JSON entry.
     */
    public static final String PACKAGE = TracebackKeys.ADVERTISER_ID;
    public static final String ADVERTISER_ID_TYPE = TracebackKeys.ADVERTISER_ID_TYPE;
    public static final String ADVERTISER = "advertiser";
    public static final String ADV_ID = "adv_id";
    public static final String ADV_ID_STORED = "adv_id_stored";
    public static final String DESTINATION_URL = "destination_url";
    public static final String VIDEO_URL = "video_url";
    public static final String EVENT_TIMESTAMP = ScriptConstants.decodedString50;
    public static final String EVENT_WAS_CACHED = "was_cached";
    public static final String EVENT_WAS_CLICK = "was_click";
    public static final String EVENT_WAS_REPLAY = "was_replay";
    public static final String FORCE_DISPLAY = "force_display";
    public static final String TIME_ELAPSED = "time_elapsed";
}
