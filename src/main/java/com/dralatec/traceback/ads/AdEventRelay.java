package com.dralatec.traceback.ads;
import com.mintegral.msdk.out.MTGConfiguration;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public final class AdEventRelay extends AgentBase {
    private static int flowState = 1;
    private static int flowCounter;
    private static char[] encodedChars;
    private static long decodeSeed;

    // Loads the packed character table that decode() reads from.
    static {
        try {
            char[] cArr = new char[2817];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 2817);
            encodedChars = cArr;
            decodeSeed = 8813000022002204419L;
        } catch (Throwable th) {
            throw throwUnchecked(th);
        }
    }

    public AdEventRelay(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    @Override
    public final String getDefaultSdkVersion() {
        int i = flowCounter + 121;
        flowState = i % 128;
        String fullSdkVersion;
        int i2;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            fullSdkVersion = getFullSdkVersion();
            int i3;
            try {
                int i4 = 69 / 0;
                i3 = fullSdkVersion != null ? 0 : 1;
            } catch (Throwable th) {
                throw th;
            }
            if (i3 != 0) {
                i2 = flowState + 45;
                flowCounter = i2 % 128;
                int i4 = i2 % 2;
                return null;
            }
        } else {
            fullSdkVersion = getFullSdkVersion();
            if ((fullSdkVersion != null ? 45 : 95) == 95) {
                i2 = flowState + 45;
                flowCounter = i2 % 128;
                int i3 = i2 % 2;
                return null;
            }
        }
        String str = fullSdkVersion.split(decode(0, 1, '\uc862').intern())[1];
        int i3 = flowCounter + 25;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    @Override
    public final String getFullSdkVersion() {
        int i = flowState + 99;
        flowCounter = i % 128;
        return (i % 2 != 0 ? 1 : 0) != 0 ? getAgent().getFirstString(MTGConfiguration.class, decode(0, 26, '\0').intern())
                : getAgent().getFirstString(MTGConfiguration.class, decode(1, 18, '\0').intern());
    }
}
