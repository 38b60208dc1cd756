package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

/** The bridge that the Chartboost provider hands out (see {@link PresenceBridge}). */
public final class ChartboostAdapter extends PresenceBridge {

    public ChartboostAdapter(String name, IAgent agent) {
        super(name, agent);
    }
}
