package com.dralatec.traceback.ads;

import java.util.List;

/**
 * Class to set config options in reflect path.
 */
public final class ResultFilter {
    private ResultPredicate target;
    private FieldSource helper;
    private ResultFilter.ConfigOptions options = new ResultFilter.ConfigOptions();

    private ResultFilter() {
    }

    /**
     * Getter method of target.
     *
     * @return the target.
     */
    public final ResultPredicate getTarget() {
        return this.target;
    }

    /**
     * Getter method of helper.
     *
     * @return the helper.
     */
    public final FieldSource getHelper() {
        return this.helper;
    }

    /**
     * Getter method of names.
     *
     * @return the names.
     */
    public final List<String> getNames() {
        return this.options.names;
    }

    /**
     * Getter method of count.
     *
     * @return the count.
     */
    public final int getCount() {
        return this.options.resultCount;
    }

    /**
     * Checks the index against minDepth.
     *
     * @param index the depth.
     * @return whether the index reaches minDepth.
     */
    public final boolean reachesMinDepth(int index) {
        return index >= this.options.minDepth;
    }

    /**
     * Returns resultIndex once the index reaches maxDepth, else 0.
     *
     * @param index the depth.
     * @return resultIndex or 0.
     */
    public final int resultIndexAt(int index) {
        return index >= this.options.maxDepth ? this.options.resultIndex : 0;
    }

    /**
     * Checks the limit against countLimit.
     *
     * @param limit the count.
     * @return whether the count reaches countLimit.
     */
    public final boolean reachesCountLimit(int limit) {
        return limit >= this.options.countLimit;
    }

    /**
     * Checks the limit against stepLimit.
     *
     * @param limit the steps.
     * @return whether the steps reach stepLimit.
     */
    public final boolean reachesStepLimit(int limit) {
        return limit >= this.options.stepLimit;
    }

    /**
     * Checks the index against skipLimit.
     *
     * @param index the depth.
     * @return whether the index reaches skipLimit.
     */
    public final boolean reachesSkipLimit(int index) {
        return index >= this.options.skipLimit;
    }

    /**
     * Getter method of flag.
     *
     * @return the flag.
     */
    public final boolean isFlagSet() {
        return this.options.flag;
    }

    /**
     * Sets the target class of the options.
     *
     * @param action the target class.
     * @return ConfigOptions
     */
    public final ResultFilter.ConfigOptions withTargetClass(Class action) {
        this.options.targetClass = action;
        return this.options;
    }

    /**
     * Configurate the reflect parameters.
     */
    public static final class ReflectConfigBuilder {
        private ResultFilter config = new ResultFilter();

        /**
         * Set min depth.
         *
         * @param filesDir the minimum depth.
         * @return ReflectConfigBuilder
         */
        public final ResultFilter.ReflectConfigBuilder setMinDepth(int filesDir) {
            this.config.options.minDepth = filesDir;
            return this;
        }

        /**
         * Setter method of max depth.
         *
         * @param mMaxDepth the max depth.
         * @return ReflectConfigBuilder
         */
        public final ResultFilter.ReflectConfigBuilder setMaxDepth(int mMaxDepth) {
            this.config.options.maxDepth = mMaxDepth;
            return this;
        }

        /**
         * Setter method of resultIndex.
         *
         * @param index the result index.
         * @return ReflectConfigBuilder
         */
        public final ResultFilter.ReflectConfigBuilder setResultIndex(int index) {
            this.config.options.resultIndex = index;
            return this;
        }

        /**
         * Setter method of countLimit.
         *
         * @param limit the count.
         * @return ReflectConfigBuilder
         */
        public final ResultFilter.ReflectConfigBuilder setCountLimit(int limit) {
            this.config.options.countLimit = limit;
            return this;
        }

        /**
         * Setter method of stepLimit.
         *
         * @param limit the steps.
         * @return ReflectConfigBuilder
         */
        public final ResultFilter.ReflectConfigBuilder setStepLimit(int limit) {
            this.config.options.stepLimit = limit;
            return this;
        }

        /**
         * Setter method of skipLimit.
         *
         * @param index skip depth.
         * @return ReflectConfigBuilder
         */
        public final ResultFilter.ReflectConfigBuilder setSkipLimit(int index) {
            this.config.options.skipLimit = index;
            return this;
        }

        /**
         * Setter method for flag.
         *
         * @param flag the flag.
         * @return ReflectConfigBuilder
         */
        public final ResultFilter.ReflectConfigBuilder setFlag(boolean flag) {
            this.config.options.flag = flag;
            return this;
        }

        /**
         * Setter method for extra.
         *
         * @param extra the extra.
         * @return ReflectConfigBuilder
         */
        public final ResultFilter.ReflectConfigBuilder setExtra(Object extra) {
            this.config.options.extra = extra;
            return this;
        }

        /**
         * Builds the filter without a helper.
         *
         * @param mReflectConfig the target.
         * @param int1Value the names.
         * @param int2Value the result count.
         * @return ResultFilter
         */
        public final ResultFilter build(ResultPredicate mReflectConfig, List<String> int1Value, int int2Value) {
            return this.buildWithHelper(mReflectConfig, null, int1Value, int2Value);
        }

        /**
         * Builds the filter.
         *
         * @param listenerRegistry the target.
         * @param configHandler the helper, may be null.
         * @param int1Value the names.
         * @param int2Value the result count.
         * @return ResultFilter
         */
        public final ResultFilter buildWithHelper(ResultPredicate listenerRegistry, FieldSource configHandler, List<String> int1Value, int int2Value) {
            this.config.target = listenerRegistry;
            this.config.helper = configHandler;
            this.config.options.names = int1Value;
            this.config.options.resultCount = int2Value;
            this.config.options.targetType = listenerRegistry.getClass();
            this.config.options.helperType = configHandler == null ? null : configHandler.getClass();
            return this.config;
        }

        /**
         * Sets skipLimit to -1 when true, else to Integer.MAX_VALUE.
         *
         * @param skipUnlimit the skipUnlimit.
         * @return ReflectConfigBuilder
         */
        public final ResultFilter.ReflectConfigBuilder setSkipUnlimited(boolean skipUnlimit) {
            int int1Value = skipUnlimit ? -1 : Integer.MAX_VALUE;
            this.config.options.skipLimit = int1Value;
            return this;
        }

        /**
         * Sets maxDepth to -1 when true, else to Integer.MAX_VALUE.
         *
         * @param maxDepthUnlimit the maxDepthUnlimit.
         * @return ReflectConfigBuilder
         */
        public final ResultFilter.ReflectConfigBuilder setMaxDepthUnlimited(boolean maxDepthUnlimit) {
            int int1Value = maxDepthUnlimit ? -1 : Integer.MAX_VALUE;
            this.config.options.maxDepth = int1Value;
            return this;
        }

        /**
         * Sets countLimit to -1 when true, else to Integer.MAX_VALUE.
         *
         * @param countUnlimit the countUnlimit.
         * @return ReflectConfigBuilder
         */
        public final ResultFilter.ReflectConfigBuilder setCountUnlimited(boolean countUnlimit) {
            int int1Value = countUnlimit ? -1 : Integer.MAX_VALUE;
            this.config.options.countLimit = int1Value;
            return this;
        }

        /**
         * Sets stepLimit to -1 when true, else to Integer.MAX_VALUE.
         *
         * @param stepUnlimit the stepUnlimit.
         * @return ReflectConfigBuilder
         */
        public final ResultFilter.ReflectConfigBuilder setStepUnlimited(boolean stepUnlimit) {
            int int1Value = stepUnlimit ? -1 : Integer.MAX_VALUE;
            this.config.options.stepLimit = int1Value;
            return this;
        }
    }

    /**
     * Class to set config options in reflect path.
     */
    static final class ConfigOptions {
        private Object extra;
        private int resultIndex;
        private List<String> names;
        private Class targetType;
        private Class targetClass;
        private Class helperType;
        private int minDepth;
        private int maxDepth;
        private int countLimit;
        private int stepLimit;
        private int skipLimit;
        private int resultCount;
        private boolean flag;

        /**
         * Configurate options.
         */
        ConfigOptions() {
            this.resultIndex = -1;
            this.skipLimit = Integer.MAX_VALUE;
            this.stepLimit = Integer.MAX_VALUE;
            this.flag = false;
            this.minDepth = -1;
            this.maxDepth = -1;
            this.countLimit = -1;
        }

        /**
         * Compares all options.
         *
         * @param obj the object
         * @return whether the options are equal
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && this.getClass() == obj.getClass()) {
                ResultFilter.ConfigOptions reflectConfig = (ResultFilter.ConfigOptions) obj;
                if (this.resultCount != reflectConfig.resultCount) {
                    return false;
                } else if (this.minDepth != reflectConfig.minDepth) {
                    return false;
                } else if (this.maxDepth != reflectConfig.maxDepth) {
                    return false;
                } else if (this.resultIndex != reflectConfig.resultIndex) {
                    return false;
                } else if (this.countLimit != reflectConfig.countLimit) {
                    return false;
                } else if (this.skipLimit != reflectConfig.skipLimit) {
                    return false;
                } else if (this.stepLimit != reflectConfig.stepLimit) {
                    return false;
                } else {
                    if (this.flag != reflectConfig.flag) {
                        return false;
                    }
                    if (this.targetClass != null) {
                        if (!this.targetClass.equals(reflectConfig.targetClass)) {
                            return false;
                        }
                    } else if (reflectConfig.targetClass != null) {
                        return false;
                    }
                    if (this.targetType != null) {
                        if (!this.targetType.equals(reflectConfig.targetType)) {
                            return false;
                        }
                    } else if (reflectConfig.targetType != null) {
                        return false;
                    }
                    if (this.helperType != null) {
                        if (!this.helperType.equals(reflectConfig.helperType)) {
                            return false;
                        }
                    } else if (reflectConfig.helperType != null) {
                        return false;
                    }
                    if (this.names != null) {
                        if (!this.names.equals(reflectConfig.names)) {
                            return false;
                        }
                    } else if (reflectConfig.names != null) {
                        return false;
                    }
                    if (this.extra != null) {
                        return this.extra.equals(reflectConfig.extra);
                    } else {
                        return reflectConfig.extra == null;
                    }
                }
            } else {
                return false;
            }
        }

        /**
         * Hash over all options.
         *
         * @return the hash code
         */
        @Override
        public final int hashCode() {
            int hash = this.targetClass != null ? this.targetClass.hashCode() : 0;
            hash = hash * 31 + (this.targetType != null ? this.targetType.hashCode() : 0);
            hash = hash * 31 + (this.helperType != null ? this.helperType.hashCode() : 0);
            hash = hash * 31 + (this.names != null ? this.names.hashCode() : 0);
            hash = hash * 31 + this.resultCount;
            hash = hash * 31 + this.minDepth;
            hash = hash * 31 + this.maxDepth;
            hash = hash * 31 + this.resultIndex;
            hash = hash * 31 + this.countLimit;
            hash = hash * 31 + this.skipLimit;
            hash = hash * 31 + this.stepLimit;
            hash = hash * 31 + (this.flag ? 1 : 0);
            hash = hash * 31 + (this.extra != null ? this.extra.hashCode() : 0);
            return hash;
        }
    }
}
