package com.dralatec.traceback.ads;

/**
 * The SDK's server addresses: the prefix is the base URL that request paths are joined to, the
 * suffix the URL of the content download. The app sets them before it initializes the SDK.
 */
public final class Affixes {

    private static final String LABEL = "traceback";

    private String prefix = "";
    private String suffix = "";

    public synchronized String getPrefix() {
        return prefix;
    }

    public synchronized void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public synchronized String getSuffix() {
        return suffix;
    }

    public synchronized void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /** The name of the SDK's main store. */
    public String getLabel() {
        return LABEL;
    }

    public synchronized String joinWithPrefix(String path) {
        if (prefix.endsWith("/") && path.startsWith("/")) {
            return prefix + path.substring(1);
        }
        if (!prefix.endsWith("/") && !path.startsWith("/")) {
            return prefix + "/" + path;
        }
        return prefix + path;
    }
}
