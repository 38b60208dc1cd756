package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/** The bridge that the Smaato provider hands out (see {@link PresenceBridge}). */
public final class SmaatoBridge extends PresenceBridge {

    public SmaatoBridge(String name, IAgent agent) {
        super(name, agent);
    }
}
