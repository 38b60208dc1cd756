package com.dralatec.traceback.ads;

/**
 * The key mixer of the 4-char-header string decoders. Its key material was blanked with the
 * tables it decodes, so it holds none and decodes nothing.
 */
final class CharArrayMixer {

    private CharArrayMixer() {}

    static char[] mix(long key, char[] chars) {
        throw new IllegalStateException("string table blanked");
    }
}
