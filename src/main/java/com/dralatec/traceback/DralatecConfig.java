package com.dralatec.traceback;

/**
 * Settings read once by {@link DralatecTraceback#initialize}. Built with {@link Builder}; an app
 * that passes no config gets the builder's defaults.
 */
public final class DralatecConfig {

    private final String userId;

    private DralatecConfig(Builder builder) {
        this.userId = builder.userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isUserIdSet() {
        return userId != null;
    }

    public boolean isTestMode() {
        return false;
    }

    public boolean isCollectAdvertisingId() {
        return true;
    }

    public boolean shouldValidateVersions() {
        return true;
    }

    public boolean shouldSendAttributionData() {
        return true;
    }

    public static final class Builder {

        private String userId = null;

        /** Without a user id the SDK uses the advertising id, which needs collectAdvertisingId. */
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public DralatecConfig build() {
            return new DralatecConfig(this);
        }
    }
}
