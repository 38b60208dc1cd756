/*
 * Runs a ChoiceNode and, if it throws anything, runs a second ChoiceNode instead. The try branch
 * gets a new ScopedMap built on the current context. The catch branch gets a ScopedMap made from a
 * map that holds the caught Throwable under the name in errorKey, layered over the current
 * context. equals and hashCode cover all three fields.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * The try-catch action.
 */
public final class TryCatchAction extends Action {

    /**
     * The try action.
     */
    private ChoiceNode tryAction;

    /**
     * The catch action.
     */
    private ChoiceNode catchAction;

    /**
     * The error key.
     */
    private StringReference errorKey;

    /**
     * Ctor.
     *
     * @param tryAction   will be executed with arguments.
     * @param catchAction will be executed if there was an error during [tryAction] execution.
     */
    public TryCatchAction(ChoiceNode tryAction, ChoiceNode catchAction, StringReference errorKey) {
        // Any field may be null: a null try branch or a null catch branch each leads to a
        // null-valued result instead of a failure.
        this.tryAction = tryAction;
        this.catchAction = catchAction;
        this.errorKey = errorKey;
    }

    @Override
    public final ObjectValue execute(ScopedMap currentContext, AdEventConnector connector) {
        // Catching Throwable means Errors are caught as well as exceptions whenever a catch branch
        // exists.
        try {
            if (tryAction != null) {
                // The try branch runs in a new ScopedMap built on the current context, not in the
                // current context itself.
                return tryAction.execute(new ScopedMap(currentContext), connector);
            }
        } catch (Throwable e) {
            // Without a catch branch the Throwable is dropped and execution continues to the
            // null-valued result.
            if (catchAction != null) {
                Map<String, Object> variables = new HashMap<String, Object>();
                if (errorKey != null) {
                    // The error is bound only when a key is given; the name is interned through
                    // StringPool before use as the map key.
                    variables.put(StringPool.intern(errorKey.getValue()), e);
                }

                // Anything thrown by the catch branch is not caught here and reaches the caller.
                return catchAction.execute(new ScopedMap(variables, currentContext), connector);
            }
        }

        // Reached when tryAction is null, or when it failed and there is no catchAction.
        return new ObjectValue(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TryCatchAction that = (TryCatchAction) o;

        // Fields are compared pairwise, with two nulls counting as equal, matching the zeros used
        // in hashCode.
        if (tryAction != null ? !tryAction.equals(that.tryAction) : that.tryAction != null) return false;
        if (catchAction != null ? !catchAction.equals(that.catchAction) : that.catchAction != null) return false;
        return errorKey != null ? errorKey.equals(that.errorKey) : that.errorKey == null;

    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination of the three field hashes, e.g. 1, 2 and 3 give
        // (1*31+2)*31+3 = 1026.
        int result = tryAction != null ? tryAction.hashCode() : 0;
        result = 31 * result + (catchAction != null ? catchAction.hashCode() : 0);
        result = 31 * result + (errorKey != null ? errorKey.hashCode() : 0);
        return result;
    }
}
