package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public abstract class AgentScriptBridge extends AgentBase {
    AgentScriptBridge(String name, IAgent p) {
        super(name, p);
    }

    public static final class CharTableBridge extends AgentScriptBridge {
        private static int seed = 1;
        private static int mixState;
        private static char[] table;
        private static long decodeKey;

        // Unpacks the encoded character table from its byte form.
        static {
            try {
                char[] chars = new char[1565];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1565);
                table = chars;
                decodeKey = -382189639290899048L;
            } catch (Throwable th) {
                throw rethrow$(th);
            }
        }
    }
}
