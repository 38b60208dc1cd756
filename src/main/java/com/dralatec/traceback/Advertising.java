package com.dralatec.traceback;

/**
 * Ad kinds shared between the app, the SDK and its server. The int values travel in events.
 */
public final class Advertising {

    private Advertising() {}

    public enum AdType {
        UNKNOWN(0),
        BANNER(1),
        INTERSTITIAL(2),
        NATIVE(3),
        NATIVE_HTML(4),
        EXTERNAL(5);

        private final int value;

        AdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** An unknown code gives UNKNOWN. */
        public static AdType fromInt(int value) {
            for (AdType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /** What the advertiser id of a cross-promotion ad is. */
    public enum AdvertiserIdType {
        PACKAGE_NAME(0),
        AMAZON_ID(1),
        DOMAIN(2);

        private final int value;

        AdvertiserIdType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Creative kinds that scripts report; the script language names them. */
    public enum CreativeType {
        ;

        public int getValue() {
            return ordinal();
        }
    }
}
