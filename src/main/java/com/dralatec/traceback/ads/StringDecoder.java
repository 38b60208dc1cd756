package com.dralatec.traceback.ads;

/**
 * Key-stream step of the hidden-string decoders (called mix, mixChars, decode or transform). Its key
 * material was not kept, so it decodes nothing: every call throws, as the blanked tables do.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static char[] decode(long key, char[] chars) {
        throw new UnsupportedOperationException("string decoder key material is blanked");
    }
}
