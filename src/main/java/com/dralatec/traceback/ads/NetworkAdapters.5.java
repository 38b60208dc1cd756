package com.dralatec.traceback.ads;
import com.inneractive.api.ads.sdk.InneractiveAdManager;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public abstract class NetworkAdapters extends AgentBase {

    public static final class LegacyAgentAdapter extends NetworkAdapters {
        private static int counter = 1;
        private static int callCounter;
        private static char[] decodeTable;
        private static long decodeSeed;

        static {
            try {
                char[] buffer = new char[1233];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(buffer, 0, buffer.length);
                decodeTable = buffer;
                decodeSeed = 1326431192003422367L;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        public LegacyAgentAdapter(String name, IAgent client) {
            super(name, client);
        }

        @Override
        public final String getDefaultSdkVersion() {
            int i = counter + 117;
            callCounter = i % 128;
            int i2 = i % 2;
            String version = InneractiveAdManager.getVersion();
            int i3 = callCounter + 45;
            counter = i3 % 128;
            // Opaque branch: dereferences null when taken
            if ((i3 % 2 == 0 ? 59 : 35) != 35) {
                try {
                    ((LegacyAgentAdapter) null).superHashCode();
                    return version;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return version;
        }
    }
}
