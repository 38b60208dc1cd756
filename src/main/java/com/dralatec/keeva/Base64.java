/*
 * Encodes bytes as standard Base64 on one line, with Android's NO_WRAP flag.
 */
package com.dralatec.keeva;

/**
 * Base64 without line breaks.
 */
public final class Base64 {

    private Base64() {}

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
