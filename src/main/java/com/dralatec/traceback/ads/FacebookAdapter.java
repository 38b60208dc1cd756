package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/** The bridge that the Facebook Audience Network provider hands out (see {@link PresenceBridge}). */
public final class FacebookAdapter extends PresenceBridge {

    public FacebookAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}
