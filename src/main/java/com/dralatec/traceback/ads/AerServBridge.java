package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/** The bridge that the AerServ provider hands out (see {@link PresenceBridge}). */
public final class AerServBridge extends PresenceBridge {

    public AerServBridge(String name, IAgent agent) {
        super(name, agent);
    }
}
