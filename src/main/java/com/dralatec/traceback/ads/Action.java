package com.dralatec.traceback.ads;

/**
 * Base class for executable actions.
 */
public abstract class Action {

    /**
     * Executes this action within the given context and returns
     * the result.
     *
     * @return ObjectValue
     */
    public abstract ObjectValue execute(ScopedMap currentContext, AdEventConnector connector);
}
