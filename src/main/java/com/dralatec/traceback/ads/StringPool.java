package com.dralatec.traceback.ads;

import java.util.concurrent.ConcurrentHashMap;

/**
 * One static interning table for the names and strings of the script classes.
 */
public final class StringPool {
    private static final ConcurrentHashMap<String, String> POOL = new ConcurrentHashMap<>();

    private StringPool() {
    }

    public static String intern(String value) {
        if (value == null) {
            return null;
        }
        String pooled = POOL.putIfAbsent(value, value);
        return pooled != null ? pooled : value;
    }
}
