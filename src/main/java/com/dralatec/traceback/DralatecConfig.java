/*
 * Immutable set of five SDK options, copied from a Builder when build() is called, so later
 * builder changes do not reach configs already built. The defaults are no user id and test mode
 * off, with advertising-id collection, version validation and attribution sending all on.
 */
package com.dralatec.traceback;

/**
 * Settings read once by {@link DralatecTraceback#initialize}. Built with {@link Builder}; an app
 * that passes no config gets the builder's defaults.
 */
public final class DralatecConfig {

    private final String userId;
    private final boolean testMode;
    private final boolean collectAdvertisingId;
    private final boolean validateVersions;
    private final boolean sendAttributionData;

    /**
     * Copies each value; the config keeps no reference to the builder.
     */
    private DralatecConfig(Builder builder) {
        this.userId = builder.userId;
        this.testMode = builder.testMode;
        this.collectAdvertisingId = builder.collectAdvertisingId;
        this.validateVersions = builder.validateVersions;
        this.sendAttributionData = builder.sendAttributionData;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Only null counts as unset, so setUserId(null) puts the builder back to its default.
     */
    public boolean isUserIdSet() {
        return userId != null;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isCollectAdvertisingId() {
        return collectAdvertisingId;
    }

    public boolean shouldValidateVersions() {
        return validateVersions;
    }

    public boolean shouldSendAttributionData() {
        return sendAttributionData;
    }

    public static final class Builder {

        /**
         * Each field starts at the value an app gets when it never calls the matching setter.
         */
        private String userId = null;
        private boolean testMode = false;
        private boolean collectAdvertisingId = true;
        private boolean validateVersions = true;
        private boolean sendAttributionData = true;

        /** Without a user id the SDK uses the advertising id, which needs collectAdvertisingId. */
        public Builder setUserId(String userId) {
            // Each setter returns this so calls chain, e.g. new
            // Builder().setTestMode(true).build().
            this.userId = userId;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setCollectAdvertisingId(boolean collectAdvertisingId) {
            this.collectAdvertisingId = collectAdvertisingId;
            return this;
        }

        public Builder setValidateVersions(boolean validateVersions) {
            this.validateVersions = validateVersions;
            return this;
        }

        public Builder setSendAttributionData(boolean sendAttributionData) {
            this.sendAttributionData = sendAttributionData;
            return this;
        }

        /**
         * Can be called more than once; each call makes a separate config from the builder's
         * current values.
         */
        public DralatecConfig build() {
            return new DralatecConfig(this);
        }
    }
}
