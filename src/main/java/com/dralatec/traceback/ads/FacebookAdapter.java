package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The bridge that the Facebook Audience Network provider hands out. The code names no class or call of this network for
 * scripts, so it offers only the handlers every bridge has.
 */
public final class FacebookAdapter extends AgentBase {

    public FacebookAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    public final String getDefaultSdkVersion() {
        return null;
    }

    @Override
    final Class resolveClass(String className) {
        return null;
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        return new HashMap<>();
    }
}
