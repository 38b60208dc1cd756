package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/** The bridge that the Millennial Media provider hands out (see {@link PresenceBridge}). */
public final class MillennialAgentAdapter extends PresenceBridge {

    public MillennialAgentAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}
