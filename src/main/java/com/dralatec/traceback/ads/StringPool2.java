package com.dralatec.traceback.ads;

/**
 * JSON keys of a connector's entry in the SDK's connector data.
 */
final class StringPool2 {

    private StringPool2() {}

    /** The version of a connector built into the app. */
    static final String decodedString24 = "connector_version";
    /** The version of a connector defined by a script. */
    static final String decodedString25 = "script_version";
    static final String decodedString26 = "sdk_version";
}
