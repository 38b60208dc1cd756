/*
 * Collects the JSON key names of the ad targeting fields, such as keywords, categories, their
 * exclusions, device ids, platforms and package names, so every reader and writer spells them the
 * same way.
 */
package com.dralatec.traceback.ads;

/**
 * JSON keys of the ad targeting that scripts collect in a {@link ResultBuffer}.
 */
final class JsonKeys {

    /**
     * Never called; the class holds only constants.
     */
    private JsonKeys() {
    }

    static final String CREATIVE_TYPE = "creative_type";
    static final String KEYWORDS = "keywords";
    static final String CATEGORY = "category";
    static final String CATEGORIES = "categories";
    static final String EXCLUDED_KEYWORD = "excluded_keyword";
    static final String EXCLUDED_KEYWORDS = "excluded_keywords";
    static final String EXCLUDED_CATEGORIES = "excluded_categories";
    static final String DEVICE_IDS = "device_ids";
    static final String PLATFORMS = "platforms";
    static final String PACKAGE_NAMES = "package_names";
}
