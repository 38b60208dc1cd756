package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * A bridge for a network whose provider only checks that the SDK is there: the code names no class or call of
 * the network for scripts, so it offers only the handlers every bridge has.
 */
abstract class PresenceBridge extends AgentBase {

    PresenceBridge(String name, IAgent agent) {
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
    final Map<String, MethodHandler> createHandlers() {
        return new HashMap<>();
    }
}
