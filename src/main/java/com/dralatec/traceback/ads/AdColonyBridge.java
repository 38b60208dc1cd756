package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/** The bridge that the AdColony provider hands out (see {@link PresenceBridge}). */
public final class AdColonyBridge extends PresenceBridge {

    public AdColonyBridge(String name, IAgent agent) {
        super(name, agent);
    }
}
