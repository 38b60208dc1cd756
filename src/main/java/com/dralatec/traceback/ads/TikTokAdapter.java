package com.dralatec.traceback.ads;

import java.nio.ByteBuffer;

public final class TikTokAdapter extends AgentBase {
    private static int branchSeed = 1;
    private static int branchCounter;
    private static char[] encodedChars;
    private static long decodeKey;

    // Loads the encoded character table and the key used to decode it.
    static {
        try {
            char[] cs = new char[1984];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1984);
            encodedChars = cs;
            decodeKey = 3553006939786317308L;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
