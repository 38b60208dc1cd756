/*
 * Holds only string constants, in four groups: keys of a connector's JSON block, names of ad
 * lifecycle and playback events, names of app and activity lifecycle events, and version keys for
 * a connector's entry in the connector data. Some texts appear under two names, so changing a
 * value in one place can leave its twin out of step.
 */
package com.dralatec.traceback.ads;

/**
 * Names of the events that scripts send through {@link AdsEventHandler#sendEvent} and register for
 * with {@link AdsEventHandler#registerForEvent}, the keys of the connector block of their JSON, and
 * the keys of a connector's entry in the SDK's connector data.
 */
final class ScriptEventKeys {

    /**
     * The constructor is private, so the class is never instantiated.
     */
    private ScriptEventKeys() {
    }

    /**
     * These keys belong to the connector block of a script's JSON.
     */
    static final String KEY_NETWORK = "network";
    /**
     * This holds the same text, connector_version, as decodedString24, though the two key
     * different JSON objects.
     */
    static final String KEY_CONNECTOR_VERSION = "connector_version";
    static final String KEY_SDK_VERSION = "sdk_version";
    /**
     * This reuses ScriptConstants.adType, so both names refer to the same "ad_type" field.
     */
    static final String KEY_AD_TYPE = ScriptConstants.adType;
    static final String KEY_REGEX = "regex";
    static final String KEY_QUERY_PARAMS = "query_params";
    static final String KEY_KEYS = "keys";

    /**
     * Events in an ad's life: request, load, show, click and close, followed by the video playback
     * states.
     */
    static final String EVENT_CHECK_SESSION = "check_session";
    static final String EVENT_AD_LOADED = "ad_loaded";
    static final String EVENT_AD_START = "ad_start";
    static final String EVENT_AD_READY = "ad_ready";
    static final String EVENT_AD_VIEW = "ad_view";
    static final String EVENT_AD_DISMISSED = "ad_dismissed";
    static final String EVENT_AD_FAILED_TO_LOAD = "ad_failed_to_load";
    static final String EVENT_AD_SHOWN = "ad_shown";
    static final String EVENT_AD_CANCELLED = "ad_cancelled";
    static final String EVENT_AD_LEFT_APP = "ad_left_app";
    static final String EVENT_AD_REFRESHED = "ad_refreshed";
    static final String EVENT_AD_TAPPED = "ad_tapped";
    static final String EVENT_AD_EXPIRED = "ad_expired";
    static final String EVENT_AD_CLOSED = "ad_closed";
    static final String EVENT_AD_CLICKED = "ad_clicked";
    static final String EVENT_AD_CAPPED = "ad_capped";
    static final String EVENT_AD_ATTEMPT = "ad_attempt";
    static final String EVENT_AD_DEFAULT = "ad_default";
    static final String EVENT_AD_PAUSED = "ad_paused";
    static final String EVENT_AD_REQUESTED = "ad_requested";
    static final String EVENT_AD_TIMEOUT = "ad_timeout";
    static final String EVENT_AD_MUTED = "ad_muted";
    static final String EVENT_AD_PLAYING = "ad_playing";
    static final String EVENT_AD_STOPPED = "ad_stopped";
    static final String EVENT_AD_BUFFERED = "ad_buffered";
    static final String EVENT_AD_STALLED = "ad_stalled";
    static final String EVENT_AD_REPLAYED = "ad_replayed";
    static final String EVENT_AD_REWIND = "ad_rewind";
    static final String EVENT_AD_PROGRESS = "ad_progress";
    static final String EVENT_AD_COMPLETE = "ad_complete";

    /**
     * Events for the app moving between foreground and background, and one event for each step of
     * the Activity lifecycle.
     */
    static final String EVENT_APP_FOREGROUND = "app_foreground";
    static final String EVENT_APP_BACKGROUND = "app_background";
    static final String EVENT_ACTIVITY_CREATED = "activity_created";
    static final String EVENT_ACTIVITY_STARTED = "activity_started";
    static final String EVENT_ACTIVITY_RESUMED = "activity_resumed";
    static final String EVENT_ACTIVITY_PAUSED = "activity_paused";
    static final String EVENT_ACTIVITY_STOPPED = "activity_stopped";
    static final String EVENT_ACTIVITY_SAVE_INSTANCE_STATE = "activity_save_instance_state";
    static final String EVENT_ACTIVITY_DESTROYED = "activity_destroyed";

    /** The version of a connector built into the app. */
    static final String decodedString24 = "connector_version";
    /** The version of a connector defined by a script. */
    static final String decodedString25 = "script_version";
    /**
     * This holds the same text as KEY_SDK_VERSION.
     */
    static final String decodedString26 = "sdk_version";
}
